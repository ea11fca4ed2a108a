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
 * The spec animates PaddingValues as a whole. The margin shares its value type with the padding
 * spec but keeps its own key.
 */
internal class ModifierFactoryUpdateTransitionDataMargin1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.foundation.layout.PaddingValues>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.foundation.layout.PaddingValues>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.foundation.layout.PaddingValues> {
        composer.y(-371628012)
        // o_2.Q runs only when o_2.H() is true, and the matching o_2.P checks the same condition,
        // so the two calls stay paired.
        if (o_2.H()) {
            o_2.Q(-371628012, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:216)")
        }
        val spec: b1_2<androidx.compose.foundation.layout.PaddingValues> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return spec
    }
}
