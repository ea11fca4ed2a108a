package com.raltetia.roktux.component

import u0.h_2
import u0.m_2
import u0.n_2

import v0.k2_2
import v0.l1_2

import x0.c_2
import x0.f_2
import x0.k_2

/**
 * Emits a non-uniform rounded border — one segment per edge for straight edges and a quarter
 * arc per corner. Thicknesses are supplied per edge in the order [top, end, bottom, start].
 */
private class MultiDimensionalBorderDraw(
    private val strokeWidthsPx: List<Float>,
    private val color: Long,
    private val cornerRadiusPx: Float,
    private val pathEffect: k2_2
) : (c_2) -> Unit {
    /**
     * strokeWidthsPx needs at least four entries: 0 top, 1 end, 2 bottom, 3 start. Fewer throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(drawScope: c_2) {
        // Content is drawn first so the border lies on top of it.
        drawScope.o1()
        // Each edge sits half its own width inside the bounds. With a top width of 4, the top line
        // is at y = 2.
        val w = m_2.i(drawScope.c())
        // Horizontal edges stop short of the corners by the radius plus half the neighbouring
        // width. With radius 8 and start width 4, the top edge begins at x = 10. Each corner arc
        // lies in a 2·radius square. With w 100, radius 8 and end width 4, the top-end arc box
        // starts at x = 82. An edge whose width is 0 uses l1_2.b.d() instead of color. Corner arcs
        // always use color, with the thinner of their two neighbouring widths. Every edge and arc
        // uses the same pathEffect.
        val h = m_2.g(drawScope.c())

        // Top edge (from top-left + radius to top-right - radius)
        f_2.f0(
            drawScope,
            if (strokeWidthsPx[0] > 0f) color else l1_2.b.d(),
            h_2.a(cornerRadiusPx + strokeWidthsPx[3] / 2, strokeWidthsPx[0] / 2),
            h_2.a(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            strokeWidthsPx[0],
            0,
            pathEffect,
            0f,
            null,
            0,
            464,
            null
        )
        // Top-end corner (arc from 270° to 360°)
        f_2.S(
            drawScope,
            color,
            270f,
            90f,
            false,
            h_2.a(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            n_2.a(cornerRadiusPx * 2, cornerRadiusPx * 2),
            0f,
            k_2(minOf(strokeWidthsPx[0], strokeWidthsPx[1]), 0f, 0, 0, pathEffect, 14, null),
            null,
            0,
            832,
            null
        )

        // End edge (right)
        f_2.f0(
            drawScope,
            if (strokeWidthsPx[1] > 0f) color else l1_2.b.d(),
            h_2.a(w - strokeWidthsPx[1] / 2, cornerRadiusPx),
            h_2.a(
                w - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx
            ),
            strokeWidthsPx[1],
            0,
            pathEffect,
            0f,
            null,
            0,
            464,
            null
        )
        // Bottom-end corner (0° to 90°)
        f_2.S(
            drawScope,
            color,
            0f,
            90f,
            false,
            h_2.a(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            n_2.a(cornerRadiusPx * 2, cornerRadiusPx * 2),
            0f,
            k_2(minOf(strokeWidthsPx[1], strokeWidthsPx[2]), 0f, 0, 0, pathEffect, 14, null),
            null,
            0,
            832,
            null
        )

        // Bottom edge (right → left)
        f_2.f0(
            drawScope,
            if (strokeWidthsPx[2] > 0f) color else l1_2.b.d(),
            h_2.a(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                h - strokeWidthsPx[2] / 2
            ),
            h_2.a(
                cornerRadiusPx + strokeWidthsPx[3] / 2,
                h - strokeWidthsPx[2] / 2
            ),
            strokeWidthsPx[2],
            0,
            pathEffect,
            0f,
            null,
            0,
            464,
            null
        )
        // Bottom-start corner (90° to 180°)
        f_2.S(
            drawScope,
            color,
            90f,
            90f,
            false,
            h_2.a(
                strokeWidthsPx[3] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            n_2.a(cornerRadiusPx * 2, cornerRadiusPx * 2),
            0f,
            k_2(minOf(strokeWidthsPx[2], strokeWidthsPx[3]), 0f, 0, 0, pathEffect, 14, null),
            null,
            0,
            832,
            null
        )

        // Start edge (left)
        f_2.f0(
            drawScope,
            if (strokeWidthsPx[3] > 0f) color else l1_2.b.d(),
            h_2.a(strokeWidthsPx[3] / 2, h - cornerRadiusPx),
            h_2.a(strokeWidthsPx[3] / 2, cornerRadiusPx),
            strokeWidthsPx[3],
            0,
            pathEffect,
            0f,
            null,
            0,
            464,
            null
        )
        // Top-start corner (180° to 270°)
        f_2.S(
            drawScope,
            color,
            180f,
            90f,
            false,
            h_2.a(
                strokeWidthsPx[3] / 2,
                strokeWidthsPx[0] / 2
            ),
            n_2.a(cornerRadiusPx * 2, cornerRadiusPx * 2),
            0f,
            k_2(minOf(strokeWidthsPx[3], strokeWidthsPx[0]), 0f, 0, 0, pathEffect, 14, null),
            null,
            0,
            832,
            null
        )
    }
}
