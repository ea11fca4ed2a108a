/*
 * Encodes a text alignment as a one-dimensional animation value so that alignment can be animated:
 * left or start becomes 1, center 2, right or end 3.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.style.TextAlign

private object HorizontalTextAlignToVector : (TextAlign) -> AnimationVector1D {
    override fun invoke(p: TextAlign) =
        when {
            p == TextAlign.Left ||
                p == TextAlign.Start -> AnimationVector1D(1F)
            p == TextAlign.Right ||
                p == TextAlign.End -> AnimationVector1D(3F)
            // Any other alignment, such as Justify, falls back to 1.
            p == TextAlign.Center -> AnimationVector(2F)
            else -> AnimationVector(1F)
        }
}
