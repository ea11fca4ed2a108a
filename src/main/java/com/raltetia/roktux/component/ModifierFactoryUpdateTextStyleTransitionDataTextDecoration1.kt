package com.raltetia.roktux.component

import androidx.compose.animation.core.b1_2
import androidx.compose.animation.core.d0_2
import androidx.compose.animation.core.j_2
import androidx.compose.animation.core.y0_2

import e0.l_2
import e0.o_2

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ModifierFactoryUpdateTextStyleTransitionDataTextDecoration1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.text.style.TextDecoration>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.text.style.TextDecoration>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.text.style.TextDecoration> {
        // The key passed here must equal the one given to o_2.Q below. Each sibling class uses its
        // own distinct key, so a copied class needs a new one.
        composer.y(-318692885)
        if (o_2.H()) {
            o_2.Q(-318692885, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTextStyleTransitionData.<anonymous> (ModifierFactory.kt:1387)")
        }
        val spec: b1_2<androidx.compose.ui.text.style.TextDecoration> = j_2.g(transitionDuration)
        // Tests the same o_2.H() condition that guarded o_2.Q, so o_2.P runs only when o_2.Q did.
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return spec
    }
}
