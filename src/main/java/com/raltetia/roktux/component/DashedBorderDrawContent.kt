package com.raltetia.roktux.component

import u0.b_2

import v0.k2_2

import x0.c_2
import x0.f_2
import x0.k_2

/**
 * Draw-content that draws the node's content and then strokes a dashed rounded border over it.
 */
private class DashedBorderDrawContent(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Long
) : (c_2) -> Unit {
    /**
     * The stroke is rebuilt on every draw pass. Its 10/10 dash pattern is fixed, so only width,
     * radius and color differ between instances.
     */
    override fun invoke(drawScope: c_2) {
        // Content first, so the dashed stroke is drawn on top of it.
        drawScope.o1()

        // 10 px dashes with 10 px gaps; the other stroke settings keep their defaults.
        val stroke = k_2(
            strokeWidthPx,
            0f,
            0,
            0,
            k2_2.a.a(floatArrayOf(10f, 10f), 0f),
            14,
            null
        )

        f_2.I(
            drawScope,
            color,
            0L,
            0L,
            b_2.b(cornerRadiusPx, 0f, 2, null),
            stroke,
            0f,
            null,
            0,
            230,
            null
        )
    }
}
