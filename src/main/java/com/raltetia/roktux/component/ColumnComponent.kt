/*
 * Draws a vertical container from its container properties and its children. Each child's weight
 * and self-alignment are read from the node that findWrappedChild picks, so a when node passes
 * through its inner child's placement. The column shrinks to IntrinsicSize.Min width when it or
 * any child is stretched. The children are then drawn through the factory.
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
 * Lays out the non-null children vertically, applying each child's weight and horizontal
 * self-alignment; a stretched column or child makes the column as wide as its widest child.
 */
internal class ColumnComponent(
    private val factory: LayoutUiModelFactory,
    private val modifierFactory: ModifierFactory,
) : ComposableComponent<LayoutSchemaUiModel.ColumnUiModel> {
    @Composable
    override fun Render(
        model: LayoutSchemaUiModel.ColumnUiModel,
        modifier: Modifier,
        isPressed: Boolean,
        offerState: OfferUiState,
        isDarkModeEnabled: Boolean,
        breakpointIndex: Int,
        onEventSent: (LayoutContract.LayoutEvent) -> Unit,
    ) {
        // Resolves the properties for the current breakpoint and pressed state; alignment,
        // arrangement and the stretch check all come from this.
        val containerProperties = modifierFactory.createContainerUiProperties(model.containerProperties, breakpointIndex, isPressed)
        // Stretch is recognised only by comparing biases, so it has to keep a bias distinct from
        // the other alignments.
        val isStretched = containerProperties.alignmentBias == AlignmentUiModel.Stretch.bias
        // Set during child composition below, after the width modifier was already built. A
        // stretched child only takes effect on the next recomposition, and nothing here sets the
        // flag back to false.
        var hasStretchedChild by remember { mutableStateOf(false) }
        // The order is own modifiers, then the caller's modifier, then the intrinsic width.
        val mod = modifierFactory.createModifier(
            ownModifiers = model.ownModifiers,
            conditionalTransitionModifiers = model.conditionalTransitionModifiers,
            breakpointIndex = breakpointIndex,
            isPressed = isPressed,
            isDarkModeEnabled = isDarkModeEnabled,
            offerState = offerState,
        ).then(modifier).then(if (isStretched || hasStretchedChild) Modifier.width(IntrinsicSize.Min) else Modifier)
        // A stretched column aligns its children to Start, leaving each stretched child's width to
        // the intrinsic sizing.
        Column(
            modifier = mod,
            verticalArrangement = containerProperties.verticalArrangement,
            horizontalAlignment = BiasAlignment.Horizontal(
                if (isStretched) AlignmentUiModel.Start.bias else containerProperties.alignmentBias,
            ),
        ) {
            model.children.forEach { child ->
                if (child != null) {
                    // Reads the wrapped node's properties, so a when child is weighted and aligned
                    // by its first shown child.
                    val childProperties = modifierFactory.createContainerUiProperties(
                        findWrappedChild(child).containerProperties, breakpointIndex, isPressed,
                    )
                    var childMod: Modifier = Modifier
                    // A null weight leaves the child unweighted.
                    childProperties.weight?.let { childMod = childMod.weight(it) }
                    childProperties.selfAlignmentBias?.let {
                        // A stretched child gets no horizontal alignment and only marks the column
                        // for intrinsic width.
                        if (it == AlignmentUiModel.Stretch.bias) {
                            hasStretchedChild = true
                        } else {
                            childMod = childMod.align(BiasAlignment.Horizontal(it))
                        }
                    }
                    // The child gets only childMod, with no part of this column's modifier.
                    factory.CreateComposable(child, childMod, isPressed, offerState, isDarkModeEnabled, breakpointIndex, onEventSent)
                }
            }
        }
    }
}
