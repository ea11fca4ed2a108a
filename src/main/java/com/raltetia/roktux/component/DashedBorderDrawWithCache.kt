package com.raltetia.roktux.component

import s0.f_2
import s0.j_2

/**
 * Block for `drawWithCache` that draws the content with [DashedBorderDrawContent] on top.
 */
private class DashedBorderDrawWithCache(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Long
) : (f_2) -> j_2 {
    /**
     * A new draw block is created each time the cache scope is rebuilt. It captures only the three
     * pixel and color values.
     */
    override fun invoke(cacheDrawScope: f_2): j_2 =
        cacheDrawScope.m(DashedBorderDrawContent(strokeWidthPx, cornerRadiusPx, color))
}
