/*
 * Renders a box layout model as a Compose Box whose children are stacked on top of one another,
 * each drawn through the layout factory. Container properties resolved for the breakpoint and
 * pressed state set the default content alignment. Each non-null child can override its own
 * placement with a self-alignment bias read from its wrapped model. Pressed, offer, dark-mode,
 * breakpoint and event arguments pass unchanged to every child.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * Composable component for box layouts.
 */
internal class BoxComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.BoxUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.BoxUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        val containerProperties = modifierFactory.createContainerUiProperties(
            defaultProperties = model.containerProperties,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed
        )
        // The box's own modifiers come first, and the caller's modifier is appended after them.
        val mod =
            modifierFactory.createModifier(
                ownModifiers = model.ownModifiers,
                conditionalTransitionModifiers = model.conditionalTransitionModifiers,
                breakpointIndex = breakpointIndex,
                isPressed = isPressed,
                isDarkModeEnabled = isDarkModeEnabled,
                offerState = offerState
            )
                .then(modifier)
        // The first bias is horizontal and the second vertical, so arrangementBias places children
        // across and alignmentBias places them down; for example (-1, 1) puts them at
        // bottom-start.
        Box(
            contentAlignment = BiasAlignment(
                containerProperties.arrangementBias,
                containerProperties.alignmentBias
            ),
            modifier = mod,
        ) {
            model.children.forEach { childUiModel ->
                if (childUiModel != null) {
                    // Placement properties come from the model findWrappedChild returns, while the
                    // original child is what gets rendered.
                    val wrapped = findWrappedChild(childUiModel)
                    val childMod = Modifier
                        .then(
                            modifierFactory.createContainerUiProperties(
                                defaultProperties = wrapped.containerProperties,
                                breakpointIndex = breakpointIndex,
                                isPressed = isPressed
                            ).selfAlignmentBias?.let {
                                // One bias sets both axes, so 0 centres the child and 1 sends it
                                // to the bottom-end corner; without a bias the box's content
                                // alignment applies.
                                Modifier.align(
                                    BiasAlignment(
                                        horizontalBias = it.toFloat(),
                                        verticalBias = it.toFloat()
                                    )
                                )
                            } ?: Modifier
                        )
                    factory.CreateComposable(
                        model = childUiModel,
                        modifier = childMod,
                        isPressed = isPressed,
                        offerState = offerState,
                        isDarkModeEnabled = isDarkModeEnabled,
                        breakpointIndex = breakpointIndex,
                        onEventSent = onEventSent,
                    )
                }
            }
        }
    }
}
