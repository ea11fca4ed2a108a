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
 * Float-valued, like the blur radius spec. The key 1219166546 used in composer.y and o_2.Q must
 * remain unique.
 */
internal class ModifierFactoryUpdateTransitionDataRotation1(private val transitionDuration: Int) : Lambda<d0_2<Float>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<Float>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<Float> {
        composer.y(-1219166546)
        if (o_2.H()) {
            o_2.Q(-1219166546, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:284)")
        }
        val spec: b1_2<Float> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Closing half of composer.y at entry. It runs unconditionally, so it balances on both
        // o_2.H() outcomes.
        composer.P()
        return spec
    }
}
