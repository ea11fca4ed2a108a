package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import b2.a_2

/**
 * Must stay in step with BaselineShiftFromVector, which reads these three values back.
 */
private object BaselineShiftToVector : (a_2) -> AnimationVector1D {
    override fun invoke(align: a_2): AnimationVector1D {
        val shift = align.j()
        return when {
            a_2.g(shift, a_2.b.a()) -> AnimationVector1D(0f)
            a_2.g(shift, a_2.b.c()) -> AnimationVector(0.5f)
            else -> AnimationVector(-0.5f)
        }
    }
}
