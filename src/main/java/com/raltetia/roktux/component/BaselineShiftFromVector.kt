package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import b2.a_2

private object BaselineShiftFromVector : (AnimationVector1D) -> a_2 {
    override fun invoke(value: AnimationVector1D): a_2 = a_2.d(
        when (value.value) {
            0f -> a_2.b.a()
            0.5f -> a_2.b.c()
            else -> a_2.b.b()
        }
    )
}
