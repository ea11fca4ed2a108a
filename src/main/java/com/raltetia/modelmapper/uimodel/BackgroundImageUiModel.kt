package com.raltetia.modelmapper.uimodel

import androidx.compose.ui.layout.ContentScale
import p0.b_2

/**
 * The url is typed as ThemeColorUiModel, the same type used for colors.
 */
data class BackgroundImageUiModel(
    val url: ThemeColorUiModel,
    val position: b_2,
    val scaleType: ContentScale,
)
