/*
 * Turns an animated value back into a decoration: exactly 0 is none, exactly 1 is underline, and
 * every other value, such as -1, is line-through.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.style.TextDecoration

private object VectorToTextDecoration : (AnimationVector1D) -> TextDecoration {
    override fun invoke(it: AnimationVector1D) =
        when (it.value) {
            0F -> TextDecoration.None
            1F -> TextDecoration.Underline
            else -> TextDecoration.LineThrough
        }
}
