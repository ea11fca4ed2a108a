package com.raltetia.roktux.component

import androidx.compose.animation.core.b1_2
import androidx.compose.animation.core.d0_2
import androidx.compose.animation.core.j_2
import androidx.compose.animation.core.y0_2

import com.raltetia.modelmapper.uimodel.WidthUiModel

import e0.l_2
import e0.o_2

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * The element type is nullable WidthUiModel, so null is a valid state for this spec alongside
 * every WidthUiModel case.
 */
internal class ModifierFactoryUpdateTransitionDataWidth1(private val transitionDuration: Int) : Lambda<d0_2<WidthUiModel?>>(3), Function3<y0_2.b_2<*>, l_2, Int, d0_2<WidthUiModel?>> {
    override fun invoke(initialState: y0_2.b_2<*>, composer: l_2, changed: Int): d0_2<WidthUiModel?> {
        composer.y(-1479815390)
        if (o_2.H()) {
            o_2.Q(-1479815390, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:278)")
        }
        // Built from transitionDuration alone, whatever width initialState holds.
        val spec: b1_2<WidthUiModel?> = j_2.g(transitionDuration)
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return spec
    }
}
