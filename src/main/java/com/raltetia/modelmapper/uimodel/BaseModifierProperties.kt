package com.raltetia.modelmapper.uimodel

import androidx.compose.foundation.layout.PaddingValues
import c2.h_2
import c2.j_2
import di.c_2
import v0.l1_2

/**
 * Only backgroundImage is declared var, so it alone can be reassigned after construction; every
 * other property is read-only.
 */
interface BaseModifierProperties {
    // Width and height
    val width: WidthUiModel
    val height: HeightUiModel

    // Space
    val padding: PaddingValues
    val margin: PaddingValues

    // Background props
    val backgroundColor: ThemeColorUiModel
    val backgroundColorState: l1_2?
    var backgroundImage: BackgroundImageUiModel?
    // Border props
    val borderColor: ThemeColorUiModel
    val borderRadius: h_2?
    val borderWidth: c_2
    val borderStyle: BorderStyleUiModel
    /**
     * Nullable, so null stays distinct from an explicit false.
     */
    val borderUseTopCornerRadius: Boolean?
    // Size
    val minWidth: h_2?
    val minHeight: h_2?
    val maxWidth: h_2?
    val maxHeight: h_2?
    // Offset and Shadow
    val shadowColor: ThemeColorUiModel
    /**
     * Nullable, unlike shadowColor, so a shadow offset may be absent.
     */
    val shadowOffset: j_2?
    val shadowBlurRadius: h_2?
    val shadowSpreadRadius: Float?
    val offset: j_2?
    // Transforms
    val rotateZ: Float?
    val blurRadius: Float?
}
