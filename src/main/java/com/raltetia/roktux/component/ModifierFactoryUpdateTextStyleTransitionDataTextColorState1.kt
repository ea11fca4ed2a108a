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
 * Captures transitionDuration once. Every call returns a spec built from that same value, whatever
 * initialState holds, so a different duration needs a new instance.
 */
internal class ModifierFactoryUpdateTextStyleTransitionDataTextColorState1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.graphics.Color>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.graphics.Color>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.graphics.Color> {
        composer.y(2123224536)
        if (o_2.H()) {
            o_2.Q(2123224536, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTextStyleTransitionData.<anonymous> (ModifierFactory.kt:1267)")
        }
        val spec: b1_2<androidx.compose.ui.graphics.Color> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Closes the composer.y call made on entry with the same key. No return sits between them,
        // which keeps the pair balanced.
        composer.P()
        return spec
    }
}
