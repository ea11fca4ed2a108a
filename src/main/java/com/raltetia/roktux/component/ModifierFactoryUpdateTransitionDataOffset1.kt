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
 * Targets IntOffset, so the spec is built for integer offsets rather than Dp. The duration is
 * fixed at construction.
 */
internal class ModifierFactoryUpdateTransitionDataOffset1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.unit.IntOffset>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.unit.IntOffset>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.unit.IntOffset> {
        composer.y(515082191)
        if (o_2.H()) {
            o_2.Q(515082191, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:225)")
        }
        val spec: b1_2<androidx.compose.ui.unit.IntOffset> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Pairs with composer.y at entry. The spec is computed between the two calls and returned
        // only after both are closed.
        composer.P()
        return spec
    }
}
