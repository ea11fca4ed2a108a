package com.raltetia.roktux.component

import androidx.compose.animation.core.b1_2
import androidx.compose.animation.core.d0_2
import androidx.compose.animation.core.j_2
import androidx.compose.animation.core.y0_2

import e0.l_2
import e0.o_2

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Dp-valued spec built from transitionDuration. The same duration applies however many times the
 * transition asks for it.
 */
internal class ModifierFactoryUpdateTransitionDataMaxWidth1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.unit.Dp>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.unit.Dp> {
        composer.y(1275172494)
        if (o_2.H()) {
            o_2.Q(1275172494, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:253)")
        }
        val spec: b1_2<androidx.compose.ui.unit.Dp> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Closing call for composer.y at entry. Removing either one alone would leave the two
        // calls unbalanced.
        composer.P()
        return spec
    }
}
