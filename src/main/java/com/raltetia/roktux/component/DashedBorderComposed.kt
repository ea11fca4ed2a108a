package com.raltetia.roktux.component

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.b_2
import androidx.compose.ui.platform.w0_2

import c2.d_2

import e0.l_2
import e0.o_2

import s0.f_2
import s0.j_2

import v0.l1_2

/**
 * Composed modifier factory that adds a `drawWithCache` node drawing a dashed rounded
 * border around the node's content.
 */
private class DashedBorderComposed(
    private val color: Long,
    private val strokeWidth: Float,
    private val cornerRadiusDp: Float
) : (Modifier, l_2, Int) -> Modifier {
    override fun invoke(composed: Modifier, composer: l_2, changeKey: Int): Modifier {
        // Composition group and trace section for this factory.
        composer.y(881283341)
        if (o_2.H()) {
            o_2.Q(881283341, changeKey, -1, "com.raltetia.roktux.component.ModifierFactory.dashedBorder.<anonymous> (ModifierFactory.kt:808)")
        }
        val density = composer.s(w0_2.c()) as d_2
        // Pixel values are used as keys, so a density change also rebuilds the cached block.
        val strokeWidthPx = density.b1(strokeWidth)
        val cornerRadiusPx = density.b1(cornerRadiusDp)
        val colorKey = l1_2.f(color)
        // Uses `or`, not `||`, so all three Q calls run on every pass and the sequence of calls
        // never varies.
        val drawKey = composer.Q(strokeWidthPx as Any?) or
            composer.Q(cornerRadiusPx as Any?) or
            composer.Q(colorKey)
        val drawWithCacheImpl = composer.z()
        // A new block is built and stored only when a key changed or z() returned l_2.a.a().
        // Otherwise the stored block is reused.
        val resolvedDraw = if (drawKey || drawWithCacheImpl === l_2.a.a()) {
            DashedBorderDrawWithCache(strokeWidthPx, cornerRadiusPx, color).also {
                composer.p(it)
            }
        } else drawWithCacheImpl
        @Suppress("UNCHECKED_CAST")
        val result = composed.then(b_2.c(Modifier, resolvedDraw as (f_2) -> j_2))
        if (o_2.H()) {
            o_2.P()
        }
        composer.P()
        return result
    }
}
