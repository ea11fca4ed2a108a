/*
 * Renders a stacked collection model as a Compose Column whose children are drawn through the
 * layout factory. Container properties resolved for the breakpoint and pressed state give the
 * vertical arrangement and the horizontal alignment. A stretch alignment is mapped to start
 * alignment plus an intrinsic minimum width. Each non-null child may carry a weight and a
 * self-alignment bias. A child asking to be stretched sets remembered state that switches the
 * column to the intrinsic width on the following composition.
 */
package com.raltetia.roktux.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier

import com.raltetia.modelmapper.uimodel.AlignmentUiModel
import com.raltetia.modelmapper.uimodel.LayoutSchemaUiModel
import com.raltetia.roktux.viewmodel.layout.LayoutContract
import com.raltetia.roktux.viewmodel.layout.OfferUiState

/**
 * Composable component for stacked column layouts (CatalogStackedCollection).
 */
internal class CatalogStackedCollectionComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.CatalogStackedCollectionUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.CatalogStackedCollectionUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit
    ) {
        // Resolves the column's container properties for this breakpoint and pressed state;
        // alignmentBias is compared against the stretch bias twice below.
        val containerProperties = modifierFactory.createContainerUiProperties(
            defaultProperties = model.containerProperties,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed
        )
        // Set when a child asks to be stretched; the column then uses its intrinsic min width
        var isFullWidth by remember { mutableStateOf(false) }
        val mod =
            modifierFactory
                .createModifier(
                    ownModifiers = model.ownModifiers,
                    conditionalTransitionModifiers = model.conditionalTransitionModifiers,
                    breakpointIndex = breakpointIndex,
                    isPressed = isPressed,
                    isDarkModeEnabled = isDarkModeEnabled,
                    offerState = offerState
                )
                .then(modifier)
                .then(
                    if (containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias ||
                        isFullWidth
                    ) {
                        // The column is sized to its content's minimum intrinsic width instead of
                        // taking its width from the incoming constraints.
                        Modifier.width(
                            IntrinsicSize.Min
                        )
                    } else {
                        Modifier
                    },
                )
        Column(
            verticalArrangement = containerProperties.verticalArrangement,
            horizontalAlignment = BiasAlignment.Horizontal(
                bias = if (containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias) {
                    AlignmentUiModel.Start.bias
                } else {
                    containerProperties.alignmentBias
                },
            ),
            modifier = mod,
        ) {
            model.children.forEach { childUiModel ->
                if (childUiModel != null) {
                    val wrapped = findWrappedChild(childUiModel)
                    // Placement properties come from the child's wrapped model, while the original
                    // child is what gets rendered.
                    val childProperties = modifierFactory.createContainerUiProperties(
                        defaultProperties = wrapped.containerProperties,
                        breakpointIndex = breakpointIndex,
                        isPressed = isPressed
                    )
                    // A weight lets the child share the column's leftover height with other
                    // weighted children in proportion, so weights 1 and 2 take one third and two
                    // thirds.
                    val childMod = Modifier
                        .then(
                            childProperties.weight?.let { weight ->
                                Modifier.weight(
                                    weight = weight.toFloat()
                                )
                            } ?: Modifier,
                        )
                        .then(
                            childProperties
                                .selfAlignmentBias?.let { alignmentBias ->
                                    if (alignmentBias.toFloat() == AlignmentUiModel.Stretch.bias) {
                                        // The modifier above was built before the children ran, so
                                        // writing this state during composition makes the column
                                        // recompose with the intrinsic width; nothing here sets it
                                        // back to false.
                                        isFullWidth = true
                                        Modifier
                                    } else {
                                        // Any other bias moves only this child across the column;
                                        // for example, 0 centres it regardless of the column's own
                                        // alignment.
                                        Modifier.align(
                                            alignment = BiasAlignment.Horizontal(
                                                bias = alignmentBias.toFloat()
                                            )
                                        )
                                    }
                                } ?: Modifier,
                        )
                    // Pressed, offer, dark-mode, breakpoint and event arguments reach every child
                    // unchanged.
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
