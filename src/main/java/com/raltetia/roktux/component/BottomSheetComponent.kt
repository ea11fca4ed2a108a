/*
 * Shows a layout model as a full-height modal bottom sheet with a transparent container and no
 * drag handle, and builds its child through the layout factory. The user can dismiss the sheet by
 * dragging it down or tapping outside it only when the model allows the backdrop to close it. One
 * remembered flag links the tap detector, the interaction effect and the dismiss callback. The
 * flag makes sure a UserInteracted event is sent before any CloseSelected event.
 */
package com.raltetia.roktux.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.utils.interceptTap
import com.raltetia.roktux.viewmodel.layout.LayoutContract.LayoutEvent
import com.raltetia.roktux.viewmodel.layout.OfferUiState

internal class BottomSheetComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.BottomSheetUiModel> {

    @Composable
    @OptIn(ExperimentalMaterial3Api::class)
    override fun Render(
        model: LayoutSchemaUiModel.BottomSheetUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutEvent) -> Unit,
    ) {
        // The background from the sheet's own modifiers becomes the scrim colour. A null result
        // falls back to the library's default scrim.
        val backgroundColor = modifierFactory.createBackground(
            ownModifiers = model.ownModifiers,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed,
            false,
        )
        // The sheet may only be hidden by the user when the backdrop is allowed to close it
        val modalBottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = remember(model) {
                { sheetValue: SheetValue ->
                    if (model.allowBackdropToClose) {
                        true
                    } else {
                        // When allowBackdropToClose is false, a move to Hidden (from a swipe or an
                        // outside tap) returns false and the sheet stays open. A move to Expanded
                        // still returns true.
                        sheetValue != SheetValue.Hidden
                    }
                }
            },
        )
        // getOrNull returns null when breakpointIndex is outside the child's modifier list, so the
        // shape falls back to RectangleShape.
        val modifierProperties = model.child.ownModifiers
            ?.getOrNull(breakpointIndex)
            ?.default
        val shape = modifierProperties
            ?.let { modifierFactory.createBackgroundShape(it) }
            ?: RectangleShape

        // The tap detector sets this flag. The dismiss callback and the effect below read it, so
        // it must outlive recompositions.
        val hasUserInteracted = remember { mutableStateOf(false) }

        ModalBottomSheet(
            onDismissRequest = remember(hasUserInteracted, onEventSent) {
                {
                    // If a tap already set the flag, the LaunchedEffect has sent UserInteracted,
                    // so it is not sent a second time here.
                    if (!hasUserInteracted.value) {
                        onEventSent(LayoutEvent.UserInteracted)
                    }
                    // The close event is sent after the interaction event, so listeners see the
                    // interaction first.
                    onEventSent(LayoutEvent.CloseSelected(true))
                }
            },
            modifier = modifier,
            sheetState = modalBottomSheetState,
            shape = shape,
            containerColor = Color.Transparent,
            scrimColor = backgroundColor ?: BottomSheetDefaults.ScrimColor,
            dragHandle = {},
            contentWindowInsets = {
                if (model.edgeToEdgeDisplay) {
                    // With edge-to-edge display, the sheet's content insets are the system bars.
                    WindowInsets.systemBars
                } else {
                    BottomSheetDefaults.windowInsets
                }
            },
            properties = ModalBottomSheetProperties(shouldDismissOnBackPress = false),
            content = {
                BackHandler {
                    // Back press cannot dismiss the sheet because shouldDismissOnBackPress is
                    // false. Each back press only reports an interaction and does not close the
                    // sheet.
                    onEventSent(LayoutEvent.UserInteracted)
                }
                val edgeToEdgeModifier = remember {
                    if (model.edgeToEdgeDisplay) {
                        // The padding goes on the child, so its content clears the system bars.
                        Modifier.systemBarsPadding()
                    } else {
                        Modifier
                    }
                }
                factory.CreateComposable(
                    model = model.child,
                    modifier = Modifier
                        .animateContentSize()
                        .pointerInput(Unit) {
                            // Any tap inside the child marks the user as having interacted.
                            interceptTap { hasUserInteracted.value = true }
                        }
                        .then(edgeToEdgeModifier),
                    isPressed = isPressed,
                    offerState = offerState,
                    isDarkModeEnabled = isDarkModeEnabled,
                    breakpointIndex = breakpointIndex,
                    onEventSent = onEventSent,
                )
                if (hasUserInteracted.value) {
                    // With a Unit key, this effect runs once when the flag first becomes true. The
                    // flag is never reset, so the effect does not run again while it stays in
                    // composition.
                    LaunchedEffect(Unit) {
                        onEventSent(LayoutEvent.UserInteracted)
                    }
                }
            },
        )
    }
}
