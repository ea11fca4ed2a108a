package com.raltetia.roktux.component

import android.graphics.BlurMaskFilter

import c2.h_2

import u0.b_2
import u0.i_2
import u0.l_2
import u0.m_2

import v0.j2_2
import v0.k1_2
import v0.n1_2
import v0.o0_2
import v0.s0_2

import x0.f_2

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
) : (f_2) -> Unit {
    override fun invoke(drawScope: f_2) {
        val canvas = drawScope.d1().f()
        val frameworkPaint = o0_2.a()

        // Spread moves every edge outward, then the offsets move the whole rect. With spread 2 and
        // offset 4, left is 2 and right is width + 6.
        val spreadPx = drawScope.b1(h_2.q(spread))
        val leftLayer = -spreadPx + drawScope.b1(offsetX)
        val topLayer = -spreadPx + drawScope.b1(offsetY)
        val rightLayer = m_2.i(drawScope.c()) + spreadPx + drawScope.b1(offsetX)
        val bottomLayer = m_2.g(drawScope.c()) + spreadPx + drawScope.b1(offsetY)

        frameworkPaint.F().apply {
            this.color = n1_2.h(this@ColoredShadowDrawBehind.color)
            // BlurMaskFilter does not accept a zero radius, so the filter is set only for a
            // non-zero blurRadius. Zero gives a hard-edged shadow.
            if (!h_2.s(blurRadius, h_2.q(0f))) {
                maskFilter = BlurMaskFilter(
                    drawScope.b1(blurRadius),
                    BlurMaskFilter.Blur.NORMAL
                )
            }
        }

        val layerRect = i_2(
            leftLayer,
            topLayer,
            rightLayer,
            bottomLayer
        )
        val cornerDp = b_2.a(
            drawScope.b1(cornerRadiusDp),
            drawScope.b1(cornerRadiusDp)
        )

        // sz is captured before the clip is applied and written back in finally.
        drawScope.d1().let { ctx ->
            val sz = ctx.c()

            // Clip against the content's own rounded bounds, then draw the shadow path.
            val buttonShape = s0_2.a().apply {
                j2_2.c(
                    this,
                    l_2.e(i_2(0f, 0f, m_2.i(drawScope.c()), m_2.g(drawScope.c())), cornerDp),
                    null,
                    2,
                    null
                )
            }

            // Closed in finally, so the clip from ctx.e().a(...) does not outlive this call even
            // if drawing throws.
            ctx.f().q()
            try {
                ctx.e().a(buttonShape, k1_2.a.a())
                val shadowShape = s0_2.a().apply {
                    j2_2.c(this, l_2.e(layerRect, cornerDp), null, 2, null)
                }
                canvas.t(shadowShape, frameworkPaint)
            } finally {
                ctx.f().i()
                ctx.g(sz)
            }
        }
    }
}
