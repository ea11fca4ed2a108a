package com.raltetia.modelmapper.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlinx.collections.immutable.ImmutableList

/**
 * One state's resolved modifier properties (size, spacing, background, border, shadow and
 * transforms), as a conditional transition applies them.
 */
data class ModifierProperties(
    override val width: WidthUiModel,
    override val height: HeightUiModel,
    override val padding: PaddingValues,
    override val margin: PaddingValues,
    override val backgroundColor: ThemeColorUiModel,
    override val backgroundColorState: Color?,
    override var backgroundImage: BackgroundImageUiModel?,
    override val borderColor: ThemeColorUiModel,
    override val borderRadius: Dp?,
    override val borderWidth: ImmutableList<Float>,
    override val borderStyle: BorderStyleUiModel,
    override val borderUseTopCornerRadius: Boolean?,
    override val minWidth: Dp?,
    override val minHeight: Dp?,
    override val maxWidth: Dp?,
    override val maxHeight: Dp?,
    override val shadowColor: ThemeColorUiModel,
    override val shadowOffset: DpOffset?,
    override val shadowBlurRadius: Dp?,
    override val shadowSpreadRadius: Float?,
    override val offset: DpOffset?,
    override val rotateZ: Float?,
    override val blurRadius: Float?,
) : BaseModifierProperties
