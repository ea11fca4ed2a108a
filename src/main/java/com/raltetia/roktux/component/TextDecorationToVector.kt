/*
 * Encodes a text decoration as a single animation value: none is 0, underline 1, and anything
 * else, including line-through or combined decorations, is -1.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.style.TextDecoration

private object TextDecorationToVector : (TextDecoration) -> AnimationVector1D {
    override fun invoke(it: TextDecoration) =
        when (it) {
            TextDecoration.None -> AnimationVector1D(0F)
            TextDecoration.Underline -> AnimationVector(1F)
            else -> AnimationVector(-1F)
        }
}
