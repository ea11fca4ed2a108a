/*
 * Renders an overlay layout as a full-size backdrop box that holds a focusable, bottom-aligned
 * Popup, and places the model's single child inside that popup using bias values from the modifier
 * factory. Closing is reported through onEventSent as CloseSelected(true) from two paths: a back
 * press, which reaches the popup's dismiss request, or a backdrop tap when the model allows it. A
 * remembered flag is shared by both paths, and the dismiss path checks it before sending. The
 * child is built by the layout factory with the same state and callback, wrapped in a
 * tap-intercepting pointer input.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.utils.interceptTap
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

internal class OverlayComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory
) : ComposableComponent<LayoutSchemaUiModel.OverlayUiModel> {

    @Suppress("LongMethod")
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.OverlayUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        // Either close path sets this flag, and the dismiss handler checks it, so a back press
        // after a backdrop-tap close does not send CloseSelected a second time.
        var isClosedByBackdrop by remember { mutableStateOf(false) }
        val containerUiProperties = modifierFactory.createContainerUiProperties(
            model.containerProperties,
            breakpointIndex,
            isPressed
        )
        // This is remembered without a key, so edgeToEdgeDisplay is only read on the first
        // composition. When the overlay is not edge-to-edge, the backdrop is inset by the
        // navigation bar height.
        val edgeToEdgeModifier = remember {
            if (model.edgeToEdgeDisplay) {
                Modifier
            } else {
                Modifier.navigationBarsPadding()
            }
        }
        val background = modifierFactory.createBackground(
            model.ownModifiers,
            breakpointIndex,
            isPressed,
            isDarkModeEnabled
        )

        // A null background from the factory falls back to transparent. The caller's modifier is
        // applied last, after the size, inset and colour.
        val backgroundModifier = Modifier
            .fillMaxSize()
            .then(edgeToEdgeModifier)
            .background(
                color = background ?: Color.Transparent
            )
            .then(modifier)
        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = backgroundModifier
        ) {
            // A back press dismisses through onDismissRequest, but clicks outside do not dismiss,
            // because backdrop taps are handled by the popup's own full-size box below.
            Popup(
                alignment = Alignment.BottomCenter,
                properties = PopupProperties(
                    focusable = true,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = false
                ),
                onDismissRequest = {
                    if (!isClosedByBackdrop) {
                        isClosedByBackdrop = true
                        onEventSent(LayoutContract.LayoutEvent.CloseSelected(true))
                    }
                }
            ) {
                // The container's arrangement bias becomes the horizontal bias and its alignment
                // bias the vertical one, so (0, 1) places the child at the bottom centre.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .pointerInput(Unit) {
                            // Closes the overlay on a backdrop tap when the layout allows it.
                            detectTapGestures(
                                onTap = {
                                    if (model.allowBackdropToClose) {
                                        isClosedByBackdrop = true
                                        onEventSent(LayoutContract.LayoutEvent.CloseSelected(true))
                                    }
                                }
                            )
                        }
                        .animateContentSize()
                        .then(modifier),
                    contentAlignment = BiasAlignment(
                        containerUiProperties.arrangementBias,
                        containerUiProperties.alignmentBias
                    )
                ) {
                    val childUiModifiers = modifierFactory.createContainerUiProperties(
                        model.child.containerProperties,
                        breakpointIndex,
                        isPressed
                    )

                    // A child with its own alignment bias overrides only the vertical position and
                    // stays centred horizontally; a bias of -1 pins it to the top centre.
                    val childModifier = childUiModifiers.selfAlignmentBias?.let {
                        Modifier.then(Modifier.align(BiasAlignment(0F, it)))
                    } ?: Modifier
                    // The child receives the overlay's press, offer, theme and breakpoint state
                    // and the same event callback, so its events go through the same channel.
                    factory.CreateComposable(
                        model.child,
                        Modifier.pointerInput(Unit) {
                            // Calls interceptTap on the Main pass with an empty handler, ahead of
                            // the child's alignment modifier.
                            interceptTap(PointerEventPass.Main, true) { }
                        }.then(childModifier),
                        isPressed,
                        offerState,
                        isDarkModeEnabled,
                        breakpointIndex,
                        onEventSent
                    )
                }
            }
        }
    }
}
