package com.raltetia.roktux.component

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

/**
 * Block for `drawWithCache` that draws the content with [DashedBorderDrawContent] on top.
 */
internal class DashedBorderDrawWithCache(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Long
) : (CacheDrawScope) -> DrawResult {
    /**
     * A new draw block is created each time the cache scope is rebuilt. It captures only the three
     * pixel and color values.
     */
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult =
        cacheDrawScope.onDrawWithContent(DashedBorderDrawContent(strokeWidthPx, cornerRadiusPx, color))
}
