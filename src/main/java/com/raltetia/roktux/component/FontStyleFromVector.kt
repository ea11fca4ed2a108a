package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import androidx.compose.ui.text.font.FontStyle

private object FontStyleFromVector : (AnimationVector1D) -> FontStyle {
    override fun invoke(value: AnimationVector1D): FontStyle = FontStyle(
        when {
            // Only exactly 0 gives Normal. Mid-animation values such as 0.3 already give
            // Italic.
            value.value == 0f -> FontStyle.Normal.value
            else -> FontStyle.Italic.value
        }
    )
}
