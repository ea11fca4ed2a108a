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
 * Same Dp spec shape as the height and width siblings. Only the key differs, and it must stay
 * unique.
 */
internal class ModifierFactoryUpdateTransitionDataMaxHeight1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.unit.Dp>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.unit.Dp> {
        composer.y(-1604740145)
        if (o_2.H()) {
            o_2.Q(-1604740145, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:261)")
        }
        val spec: b1_2<androidx.compose.ui.unit.Dp> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Pairs with composer.y at entry. No branch between them returns early, so the calls stay
        // balanced.
        composer.P()
        return spec
    }
}
