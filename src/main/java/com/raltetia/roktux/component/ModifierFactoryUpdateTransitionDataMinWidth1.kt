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
 * Dp-valued spec. The key 1056882940 is distinct from its Dp siblings and must be repeated exactly
 * in the o_2.Q call.
 */
internal class ModifierFactoryUpdateTransitionDataMinWidth1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.unit.Dp>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.unit.Dp> {
        composer.y(1056882940)
        if (o_2.H()) {
            o_2.Q(1056882940, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:237)")
        }
        val spec: b1_2<androidx.compose.ui.unit.Dp> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Closes composer.y on every call. It sits after the guarded o_2.P so that the pairs stay
        // nested.
        composer.P()
        return spec
    }
}
