package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import v1.b0_2

private object FontStyleFromVector : (AnimationVector1D) -> b0_2 {
    override fun invoke(value: AnimationVector1D): b0_2 = b0_2.c(
        when {
            // Only exactly 0 gives b0_2.b.b(). Mid-animation values such as 0.3 already give
            // b0_2.b.a().
            value.value == 0f -> b0_2.b.b()
            else -> b0_2.b.a()
        }
    )
}
