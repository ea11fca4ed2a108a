/*
 * Renders a row layout model as a Compose Row and passes each child to the shared factory for
 * rendering. The row's own modifier comes from the model's modifiers, with the caller's modifier
 * chained after them. Container properties are resolved for the current breakpoint and pressed
 * state. They set the arrangement and vertical alignment and decide how children stretch. Any
 * child with a weight or a vertical self-alignment gets it added to its modifier. A remembered
 * flag records that some child stretches, and once set it keeps the row at its minimum intrinsic
 * height.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

import com.raltetia.modelmapper.uimodel.AlignmentUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

internal class RowComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory
) : ComposableComponent<LayoutSchemaUiModel.RowUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.RowUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        // The row's alignment bias is checked three times: for the intrinsic height, for the Row's
        // vertical alignment, and to make every child fill the height.
        val containerProperties = modifierFactory.createContainerUiProperties(
            model.containerProperties,
            breakpointIndex,
            isPressed
        )
        // This is written while the children are being composed, so the height rule above picks it
        // up on the next composition; nothing here resets it to false.
        val isVisible = remember { mutableStateOf(false) }

        var selfModifier = modifierFactory.createModifier(
            ownModifiers = model.ownModifiers,
            conditionalTransitionModifiers = model.conditionalTransitionModifiers,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed,
            isDarkModeEnabled = isDarkModeEnabled,
            offerState = offerState
        ).then(modifier)

        // Use the minimum intrinsic height when the row or one of its children stretches,
        // so that stretched children can fill the row's height.
        selfModifier = selfModifier.then(
            if(containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias || isVisible.value) {
                Modifier.height(IntrinsicSize.Min)
            } else {
                Modifier
            }
        )

        // Scrolling is chained after the height rule, so a scrollable row can still be measured at
        // its intrinsic height.
        if(model.isScrollable) {
            selfModifier = selfModifier.then(
                Modifier.horizontalScroll(
                    rememberScrollState()
                )
            )
        }

        Row(
            modifier = selfModifier,
            horizontalArrangement = containerProperties.horizontalArrangement,
            // A stretched row aligns its children to the start vertically.
            verticalAlignment = BiasAlignment.Vertical(
                if(containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias) {
                    AlignmentUiModel.Start.bias
                } else {
                    containerProperties.alignmentBias
                }
            )
        ) {
            model.children.forEach { child ->
                child?.let { nonNullChild ->
                    val wrappedChild = findWrappedChild(nonNullChild)

                    var childModifiers: Modifier = Modifier

                    val childContainerProperties = modifierFactory.createContainerUiProperties(
                        wrappedChild.containerProperties,
                        breakpointIndex,
                        isPressed
                    )

                    // Weight shares the row's leftover width in proportion, e.g. two children with
                    // weights 1 and 2 get one third and two thirds.
                    childContainerProperties.weight?.let {
                        childModifiers = childModifiers.then(
                            Modifier.weight(it.toFloat())
                        )
                    }

                    childContainerProperties.selfAlignmentBias?.let {
                        // A stretching child fills the row's height instead of taking a bias
                        // alignment; the row's intrinsic height gives that fill a bounded size.
                        if (it.toFloat() == AlignmentUiModel.Stretch.bias) {
                            isVisible.value = true

                            childModifiers = childModifiers.then(
                                Modifier.fillMaxHeight()
                            )
                        } else {
                            childModifiers = childModifiers.then(
                                Modifier.align(
                                    BiasAlignment.Vertical(it.toFloat())
                                )
                            )
                        }
                    }

                    // When the row itself stretches, every child also fills the height, on top of
                    // any self-alignment it set.
                    if(containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias) {
                        childModifiers = childModifiers.then(Modifier.fillMaxHeight())
                    }

                    factory.CreateComposable(
                        model = nonNullChild,
                        modifier = childModifiers,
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
