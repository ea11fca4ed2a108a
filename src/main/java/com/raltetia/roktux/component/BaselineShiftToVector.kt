/*
 * Encodes a baseline shift as a one-dimensional animation value so it can be animated;
 * BaselineShiftFromVector reads 0 and 0.5 back as None and Superscript.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import androidx.compose.ui.text.style.BaselineShift

private object BaselineShiftToVector : (BaselineShift) -> AnimationVector1D {
    override fun invoke(align: BaselineShift): AnimationVector1D {
        val shift = align
        // Every shift other than None and Superscript, for example BaselineShift(0.2f), is encoded
        // as -0.5.
        return when {
            shift == BaselineShift.None -> AnimationVector1D(0f)
            shift == BaselineShift.Superscript -> AnimationVector(0.5f)
            else -> AnimationVector(-0.5f)
        }
    }
}
