package com.raltetia.roktux.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Composed modifier factory that adds a `drawWithCache` node drawing a dashed rounded
 * border around the node's content.
 */
private class DashedBorderComposed(
    private val color: Long,
    private val strokeWidth: Float,
    private val cornerRadiusDp: Float
) : (Modifier, Composer, Int) -> Modifier {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composed: Modifier, composer: Composer, changeKey: Int): Modifier {
        // Composition group and trace section for this factory.
        composer.startReplaceableGroup(881283341)
        if (isTraceInProgress()) {
            traceEventStart(881283341, changeKey, -1, "com.raltetia.roktux.component.ModifierFactory.dashedBorder.<anonymous> (ModifierFactory.kt:808)")
        }
        val density = composer.consume(LocalDensity)
        // Pixel values are used as keys, so a density change also rebuilds the cached block.
        val strokeWidthPx = with(density) { Dp(strokeWidth).toPx() }
        val cornerRadiusPx = with(density) { Dp(cornerRadiusDp).toPx() }
        val colorKey = Color(color.toULong())
        // Uses `or`, not `||`, so all three changed calls run on every pass and the sequence of calls
        // never varies.
        val drawKey = composer.changed(strokeWidthPx as Any?) or
            composer.changed(cornerRadiusPx as Any?) or
            composer.changed(colorKey)
        val drawWithCacheImpl = composer.rememberedValue()
        // A new block is built and stored only when a key changed or nothing was remembered yet.
        // Otherwise the stored block is reused.
        val resolvedDraw = if (drawKey || drawWithCacheImpl === Composer.Empty) {
            DashedBorderDrawWithCache(strokeWidthPx, cornerRadiusPx, color).also {
                composer.updateRememberedValue(it)
            }
        } else drawWithCacheImpl
        @Suppress("UNCHECKED_CAST")
        val result = composed.then(Modifier.drawWithCache(resolvedDraw as CacheDrawScope.() -> DrawResult))
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return result
    }
}
