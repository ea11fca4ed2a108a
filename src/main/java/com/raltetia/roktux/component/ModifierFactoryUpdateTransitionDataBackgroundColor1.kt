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
 * The arity 3 passed to Lambda must match the three Function3 parameters. The duration is fixed
 * for the lifetime of the instance.
 */
internal class ModifierFactoryUpdateTransitionDataBackgroundColor1(private val transitionDuration: Int) : Lambda<d0_2<androidx.compose.ui.graphics.Color>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<androidx.compose.ui.graphics.Color>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<androidx.compose.ui.graphics.Color> {
        composer.y(-1087050590)
        if (o_2.H()) {
            o_2.Q(-1087050590, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:183)")
        }
        val spec: b1_2<androidx.compose.ui.graphics.Color> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        // Must stay the last composer call before returning, pairing with composer.y at entry on
        // every call.
        composer.P()
        return spec
    }
}
