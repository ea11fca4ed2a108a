package com.raltetia.roktux.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltetia.core.utilities.Utils
import com.raltetia.modelmapper.uimodel.AlignmentUiModel
import com.raltetia.modelmapper.uimodel.ArrangementUiModel
import com.raltetia.modelmapper.uimodel.ConditionalTransitionModifier
import com.raltetia.modelmapper.uimodel.ContainerProperties
import com.raltetia.modelmapper.uimodel.HeightUiModel
import com.raltetia.modelmapper.uimodel.ModifierProperties
import com.raltetia.modelmapper.uimodel.ThemeColorUiModel
import com.raltetia.modelmapper.uimodel.WidthUiModel
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.roktux.viewmodel.layout.OfferUiState
import kotlinx.collections.immutable.ImmutableList

/**
 * A container's placement values resolved for one breakpoint and state: the biases of its main
 * (arrangement) and cross (alignment) axes, its own alignment and weight in its parent, and the
 * arrangements with its gap.
 */
internal data class ContainerUiProperties(
    val arrangementBias: Float,
    val alignmentBias: Float,
    val selfAlignmentBias: Float?,
    val weight: Float?,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
)

/**
 * Turns a node's state blocks into Compose modifiers and container properties. The block of the
 * current breakpoint applies (the last one when there are fewer blocks than breakpoints), in its
 * pressed state while pressed when it has one.
 */
internal class ModifierFactory {

    fun createContainerUiProperties(
        defaultProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>?,
        breakpointIndex: Int,
        isPressed: Boolean,
        baseContainerProperties: ImmutableList<BasicStateStylingBlock<ContainerProperties>>? = null,
    ): ContainerUiProperties {
        val own = defaultProperties.resolve(breakpointIndex, isPressed)
        val base = baseContainerProperties.resolve(breakpointIndex, isPressed)
        val arrangement = own?.arrangement ?: base?.arrangement ?: ArrangementUiModel.Start
        val gap = (own?.gap ?: base?.gap ?: 0f).dp
        return ContainerUiProperties(
            arrangementBias = arrangement.bias,
            alignmentBias = (own?.alignment ?: base?.alignment ?: AlignmentUiModel.Start).bias,
            selfAlignmentBias = (own?.selfAlignment ?: base?.selfAlignment)?.bias,
            weight = own?.weight ?: base?.weight,
            horizontalArrangement = Arrangement.spacedBy(gap, BiasAlignment.Horizontal(arrangement.bias)),
            verticalArrangement = Arrangement.spacedBy(gap, BiasAlignment.Vertical(arrangement.bias)),
        )
    }

    /**
     * The node's modifier: margin, offset, rotation, size, border, background (in the node's
     * shape) and padding, in that order. While the conditional modifier's predicates hold, its
     * properties replace the node's own; a node without its own takes baseModifiers'.
     */
    fun createModifier(
        ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>?,
        conditionalTransitionModifiers: ConditionalTransitionModifier?,
        breakpointIndex: Int,
        isPressed: Boolean,
        isDarkModeEnabled: Boolean,
        offerState: OfferUiState,
        baseModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>? = null,
    ): Modifier {
        val properties = conditionalTransitionModifiers
            ?.takeIf { evaluatePredicates(it.predicates, breakpointIndex, isDarkModeEnabled, offerState) }
            ?.modifier
            ?: (ownModifiers ?: baseModifiers).resolve(breakpointIndex, isPressed)
            ?: return Modifier
        val shape = createBackgroundShape(properties)
        var modifier: Modifier = Modifier.padding(properties.margin)
        properties.offset?.let { modifier = modifier.offset(it.x, it.y) }
        properties.rotateZ?.let { modifier = modifier.rotate(it) }
        modifier = when (val width = properties.width) {
            is WidthUiModel.Fixed -> modifier.width(width.value.dp)
            is WidthUiModel.Percentage -> modifier.fillMaxWidth(width.value / 100f)
            WidthUiModel.MatchParent -> modifier.fillMaxWidth()
            WidthUiModel.WrapContent -> modifier
        }
        modifier = when (val height = properties.height) {
            is HeightUiModel.Fixed -> modifier.height(height.value.dp)
            is HeightUiModel.Percentage -> modifier.fillMaxHeight(height.value / 100f)
            HeightUiModel.MatchParent -> modifier.fillMaxHeight()
            HeightUiModel.WrapContent -> modifier
        }
        if (properties.minWidth != null || properties.maxWidth != null) {
            modifier = modifier.widthIn(properties.minWidth ?: Dp.Unspecified, properties.maxWidth ?: Dp.Unspecified)
        }
        if (properties.minHeight != null || properties.maxHeight != null) {
            modifier = modifier.heightIn(properties.minHeight ?: Dp.Unspecified, properties.maxHeight ?: Dp.Unspecified)
        }
        val borderWidth = properties.borderWidth.maxOrNull() ?: 0f
        val borderColor = properties.borderColor.toColor(isDarkModeEnabled)
        if (borderWidth > 0f && borderColor != null) {
            modifier = modifier.border(borderWidth.dp, borderColor, shape)
        }
        (properties.backgroundColorState ?: properties.backgroundColor.toColor(isDarkModeEnabled))?.let {
            modifier = modifier.background(it, shape)
        }
        return modifier.padding(properties.padding)
    }

    /** The background colour of the node's current block, null when it has none. */
    fun createBackground(
        ownModifiers: ImmutableList<BasicStateStylingBlock<ModifierProperties>>?,
        breakpointIndex: Int,
        isPressed: Boolean,
        isDarkModeEnabled: Boolean,
    ): Color? =
        ownModifiers.resolve(breakpointIndex, isPressed)?.let {
            it.backgroundColorState ?: it.backgroundColor.toColor(isDarkModeEnabled)
        }

    /** Rounded by the border radius, on the top corners only when the block says so. */
    fun createBackgroundShape(properties: ModifierProperties): Shape {
        val radius = properties.borderRadius ?: return RectangleShape
        return if (properties.borderUseTopCornerRadius == true) {
            RoundedCornerShape(topStart = radius, topEnd = radius)
        } else {
            RoundedCornerShape(radius)
        }
    }

    private fun <T> ImmutableList<BasicStateStylingBlock<T>>?.resolve(breakpointIndex: Int, isPressed: Boolean): T? {
        val block = this?.getOrNull(breakpointIndex) ?: this?.lastOrNull() ?: return null
        return if (isPressed) block.pressed ?: block.default else block.default
    }

    // The dark colour in dark mode when there is one, else the light one; null when neither is set.
    private fun ThemeColorUiModel.toColor(isDarkModeEnabled: Boolean): Color? =
        (if (isDarkModeEnabled) dark ?: light else light)?.let { Color(Utils.parseColor(it)) }
}
