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
 * The padding spec shares its PaddingValues value type with the margin one but needs its own key
 * in composer.y and o_2.Q.
 */
internal class ModifierFactoryUpdateTransitionDataPadding1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.foundation.layout.PaddingValues>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.foundation.layout.PaddingValues>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.foundation.layout.PaddingValues> {
        composer.y(1497875319)
        if (o_2.H()) {
            o_2.Q(1497875319, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:208)")
        }
        // Typed b1_2 but returned as d0_2, so b1_2 must stay assignable to d0_2.
        val spec: b1_2<androidx.compose.foundation.layout.PaddingValues> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return spec
    }
}
