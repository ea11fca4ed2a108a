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
 * Float-valued, unlike the Dp and colour siblings, but it is built from transitionDuration in the
 * same way.
 */
internal class ModifierFactoryUpdateTransitionDataBlurRadius1(private val transitionDuration: Int) : Lambda<d0_2<Float>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<Float>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<Float> {
        composer.y(-857796109)
        if (o_2.H()) {
            o_2.Q(-857796109, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:292)")
        }
        // Typed b1_2 yet returned as d0_2, so b1_2 has to remain a subtype of d0_2 for this to
        // compile.
        val spec: b1_2<Float> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return spec
    }
}
