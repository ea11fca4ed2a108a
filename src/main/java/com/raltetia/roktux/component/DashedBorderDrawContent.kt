package com.raltetia.roktux.component

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draw-content that draws the node's content and then strokes a dashed rounded border over it.
 */
internal class DashedBorderDrawContent(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Long
) : (ContentDrawScope) -> Unit {
    /**
     * The stroke is rebuilt on every draw pass. Its 10/10 dash pattern is fixed, so only width,
     * radius and color differ between instances.
     */
    override fun invoke(drawScope: ContentDrawScope) {
        // Content first, so the dashed stroke is drawn on top of it.
        drawScope.drawContent()

        // 10 px dashes with 10 px gaps; the other stroke settings keep their defaults.
        val stroke = Stroke(
            width = strokeWidthPx,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f),
        )

        drawScope.drawRoundRect(
            color = Color(color.toULong()),
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = stroke,
        )
    }
}
