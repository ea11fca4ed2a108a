/*
 * Paints a colored drop shadow behind content. The dp inputs are converted to pixels, the content
 * bounds are grown by the spread and moved by the offset into a rounded rectangle, and a framework
 * paint is given the color and an optional blur. The content's own rounded shape is then clipped
 * out, so the shadow appears only around it. The canvas save and restore bracket that clip.
 */
package com.raltetia.roktux.component

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

/**
 * Draws a colored rounded shadow behind the content, moved by [offsetX]/[offsetY], grown by
 * [spread] and blurred by [blurRadius] when that is not zero.
 */
private class ColoredShadowDrawBehind(
    private val spread: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val color: Long,
    private val blurRadius: Float,
    private val cornerRadiusDp: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val frameworkPaint = Paint()

        // Spread grows every side and the offset moves both edges on its axis. With density 1,
        // spread 4, offsetX 2 and width 100, left is -2 and right is 106.
        val spreadPx = with(drawScope) { Dp(spread).toPx() }
        val leftLayer = -spreadPx + with(drawScope) { Dp(offsetX).toPx() }
        val topLayer = -spreadPx + with(drawScope) { Dp(offsetY).toPx() }
        val rightLayer = drawScope.size.width + spreadPx + with(drawScope) { Dp(offsetX).toPx() }
        val bottomLayer = drawScope.size.height + spreadPx + with(drawScope) { Dp(offsetY).toPx() }

        frameworkPaint.asFrameworkPaint().apply {
            // The color Long holds a Compose Color's packed bits, so it is reinterpreted as a
            // Color and then turned into the ARGB int the framework paint needs.
            this.color = Color(this@ColoredShadowDrawBehind.color.toULong()).toArgb()
            // The blur mask is set only for a nonzero radius; at zero the shadow edges stay hard.
            if (Dp(blurRadius) != Dp(0f)) {
                maskFilter = BlurMaskFilter(
                    with(drawScope) { Dp(blurRadius).toPx() },
                    BlurMaskFilter.Blur.NORMAL
                )
            }
        }

        val layerRect = Rect(
            leftLayer,
            topLayer,
            rightLayer,
            bottomLayer
        )
        val cornerRadiusPx = CornerRadius(
            with(drawScope) { Dp(cornerRadiusDp).toPx() },
            with(drawScope) { Dp(cornerRadiusDp).toPx() }
        )

        drawScope.drawContext.let { ctx ->
            val sz = ctx.size

            // Clip against the content's own rounded bounds, then draw the shadow path.
            val buttonShape = Path().apply {
                addRoundRect(
                    RoundRect(Rect(0f, 0f, drawScope.size.width, drawScope.size.height), cornerRadiusPx)
                )
            }

            // Closed in finally, so the clip from clipPath does not outlive this call even
            // if drawing throws.
            ctx.canvas.save()
            try {
                // ClipOp.Difference removes the content's rounded rect from the drawable area, so
                // the shadow never paints under the content, only around its outline.
                ctx.transform.clipPath(buttonShape, ClipOp.Difference)
                val shadowShape = Path().apply {
                    addRoundRect(RoundRect(layerRect, cornerRadiusPx))
                }
                // This is the same canvas read from drawContext at the start, so the clip set
                // through ctx.transform applies to this draw.
                canvas.drawPath(shadowShape, frameworkPaint)
            } finally {
                ctx.canvas.restore()
                ctx.size = sz
            }
        }
    }
}
