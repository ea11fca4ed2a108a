package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import androidx.compose.ui.text.font.FontStyle

/**
 * Maps a font style to a 1-D animation axis for transitions:
 * `FontStyle.Normal` is 0.0, any other style 1.0.
 */
private object FontStyleToVector : (FontStyle) -> AnimationVector1D {
    /**
     * Any style other than Normal becomes 1, so it reads back in FontStyleFromVector as
     * Italic.
     */
    override fun invoke(style: FontStyle): AnimationVector1D = when {
        style == FontStyle.Normal -> AnimationVector1D(0f)
        else -> AnimationVector(1f)
    }
}
