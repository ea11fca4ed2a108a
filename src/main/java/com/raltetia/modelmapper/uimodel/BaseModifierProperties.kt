/*
 * Declares the properties a styled element exposes: width and height, padding and margin,
 * background, border, size bounds, shadow, offset and transforms. Most of these beyond the theme
 * colors are nullable, so an absent value can be told apart from a set one. Only backgroundImage
 * is a var, so it can be reassigned after the object is built.
 */
package com.raltetia.modelmapper.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.Color

interface BaseModifierProperties {
    // Width and height
    val width: WidthUiModel
    val height: HeightUiModel

    // Space
    val padding: PaddingValues
    val margin: PaddingValues

    // Background props
    val backgroundColor: ThemeColorUiModel
    /**
     * Holds a concrete Compose Color beside the theme-level backgroundColor, and unlike that color
     * it may be null.
     */
    val backgroundColorState: Color?
    var backgroundImage: BackgroundImageUiModel?
    // Border props
    val borderColor: ThemeColorUiModel
    val borderRadius: Dp?
    val borderWidth: ImmutableList<Float>
    val borderStyle: BorderStyleUiModel
    val borderUseTopCornerRadius: Boolean?
    // Size
    val minWidth: Dp?
    val minHeight: Dp?
    val maxWidth: Dp?
    val maxHeight: Dp?
    // Offset and Shadow
    val shadowColor: ThemeColorUiModel
    val shadowOffset: DpOffset?
    val shadowBlurRadius: Dp?
    val shadowSpreadRadius: Float?
    val offset: DpOffset?
    // Transforms
    val rotateZ: Float?
    val blurRadius: Float?
}
