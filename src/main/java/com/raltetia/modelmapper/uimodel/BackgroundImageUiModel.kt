/*
 * Groups a background image's source, its Compose Alignment position and its ContentScale scaling
 * into one value.
 */
package com.raltetia.modelmapper.uimodel

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment

data class BackgroundImageUiModel(
    val url: ThemeColorUiModel,
    val position: Alignment,
    val scaleType: ContentScale,
)
