package com.raltetia.roktux.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Emits a non-uniform rounded border — one segment per edge for straight edges and a quarter
 * arc per corner. Thicknesses are supplied per edge in the order [top, end, bottom, start].
 */
private class MultiDimensionalBorderDraw(
    private val strokeWidthsPx: List<Float>,
    private val color: Long,
    private val cornerRadiusPx: Float,
    private val pathEffect: PathEffect
) : (ContentDrawScope) -> Unit {
    /**
     * strokeWidthsPx needs at least four entries: 0 top, 1 end, 2 bottom, 3 start. Fewer throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        // Content is drawn first so the border lies on top of it.
        drawScope.drawContent()
        // Each edge sits half its own width inside the bounds. With a top width of 4, the top line
        // is at y = 2.
        val w = drawScope.size.width
        // Horizontal edges stop short of the corners by the radius plus half the neighbouring
        // width. With radius 8 and start width 4, the top edge begins at x = 10. Each corner arc
        // lies in a 2·radius square. With w 100, radius 8 and end width 4, the top-end arc box
        // starts at x = 82. An edge whose width is 0 is drawn transparent instead of in color. Corner arcs
        // always use color, with the thinner of their two neighbouring widths. Every edge and arc
        // uses the same pathEffect.
        val h = drawScope.size.height

        // Top edge (from top-left + radius to top-right - radius)
        drawScope.drawLine(
            color = if (strokeWidthsPx[0] > 0f) Color(color.toULong()) else Color.Transparent,
            start = Offset(cornerRadiusPx + strokeWidthsPx[3] / 2, strokeWidthsPx[0] / 2),
            end = Offset(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            strokeWidth = strokeWidthsPx[0],
            pathEffect = pathEffect,
        )
        // Top-end corner (arc from 270° to 360°)
        drawScope.drawArc(
            color = Color(color.toULong()),
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                strokeWidthsPx[0] / 2
            ),
            size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
            style = Stroke(width = minOf(strokeWidthsPx[0], strokeWidthsPx[1]), pathEffect = pathEffect),
        )

        // End edge (right)
        drawScope.drawLine(
            color = if (strokeWidthsPx[1] > 0f) Color(color.toULong()) else Color.Transparent,
            start = Offset(w - strokeWidthsPx[1] / 2, cornerRadiusPx),
            end = Offset(
                w - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx
            ),
            strokeWidth = strokeWidthsPx[1],
            pathEffect = pathEffect,
        )
        // Bottom-end corner (0° to 90°)
        drawScope.drawArc(
            color = Color(color.toULong()),
            startAngle = 0f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                w - cornerRadiusPx * 2 - strokeWidthsPx[1] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
            style = Stroke(width = minOf(strokeWidthsPx[1], strokeWidthsPx[2]), pathEffect = pathEffect),
        )

        // Bottom edge (right → left)
        drawScope.drawLine(
            color = if (strokeWidthsPx[2] > 0f) Color(color.toULong()) else Color.Transparent,
            start = Offset(
                w - cornerRadiusPx - strokeWidthsPx[1] / 2,
                h - strokeWidthsPx[2] / 2
            ),
            end = Offset(
                cornerRadiusPx + strokeWidthsPx[3] / 2,
                h - strokeWidthsPx[2] / 2
            ),
            strokeWidth = strokeWidthsPx[2],
            pathEffect = pathEffect,
        )
        // Bottom-start corner (90° to 180°)
        drawScope.drawArc(
            color = Color(color.toULong()),
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                strokeWidthsPx[3] / 2,
                h - cornerRadiusPx * 2 - strokeWidthsPx[2] / 2
            ),
            size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
            style = Stroke(width = minOf(strokeWidthsPx[2], strokeWidthsPx[3]), pathEffect = pathEffect),
        )

        // Start edge (left)
        drawScope.drawLine(
            color = if (strokeWidthsPx[3] > 0f) Color(color.toULong()) else Color.Transparent,
            start = Offset(strokeWidthsPx[3] / 2, h - cornerRadiusPx),
            end = Offset(strokeWidthsPx[3] / 2, cornerRadiusPx),
            strokeWidth = strokeWidthsPx[3],
            pathEffect = pathEffect,
        )
        // Top-start corner (180° to 270°)
        drawScope.drawArc(
            color = Color(color.toULong()),
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(
                strokeWidthsPx[3] / 2,
                strokeWidthsPx[0] / 2
            ),
            size = Size(cornerRadiusPx * 2, cornerRadiusPx * 2),
            style = Stroke(width = minOf(strokeWidthsPx[3], strokeWidthsPx[0]), pathEffect = pathEffect),
        )
    }
}
