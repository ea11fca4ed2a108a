/*
 * Decodes the animated value back into an alignment; only exact 1, 2 or 3 match, so any value in
 * between, such as 2.5, gives Start.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.text.style.TextAlign

private object VectorToHorizontalTextAlign : (AnimationVector1D) -> TextAlign {
    override fun invoke(it: AnimationVector1D) =
        when (it.value) {
            1F -> TextAlign.Start
            2F -> TextAlign.Center
            3F -> TextAlign.End
            else -> TextAlign.Start
        }
}
