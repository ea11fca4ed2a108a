/*
 * Converts an animated one-dimensional value back into a baseline shift: zero becomes None,
 * exactly 0.5 becomes Superscript, and any other value keeps its number as the shift.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import androidx.compose.ui.text.style.BaselineShift

private object BaselineShiftFromVector : (AnimationVector1D) -> BaselineShift {
    override fun invoke(value: AnimationVector1D): BaselineShift =
        when (value.value) {
            0f -> BaselineShift.None
            // Only the exact value 0.5 matches here, so a mid-animation value such as 0.4 falls
            // through to BaselineShift(0.4f).
            0.5f -> BaselineShift.Superscript
            else -> BaselineShift(value.value)
        }
}
