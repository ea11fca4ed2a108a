package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import v1.b0_2

/**
 * Maps a font style to a 1-D animation axis for transitions:
 * `b0_2.b.b()` is 0.0, any other style 1.0.
 */
private object FontStyleToVector : (b0_2) -> AnimationVector1D {
    /**
     * Any style other than b0_2.b.b() becomes 1, so it reads back in FontStyleFromVector as
     * b0_2.b.a().
     */
    override fun invoke(style: b0_2): AnimationVector1D = when {
        b0_2.f(style.i(), b0_2.b.b()) -> AnimationVector1D(0f)
        else -> AnimationVector(1f)
    }
}
