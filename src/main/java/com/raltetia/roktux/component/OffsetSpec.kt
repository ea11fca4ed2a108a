/*
 * Hands an IntOffset transition a tween spec of the configured length. Each call opens the
 * replaceable group keyed 515082191 and enters a trace section only when tracing is on. It creates
 * the tween and closes both before the value is returned.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class OffsetSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.IntOffset> {
        composer.startReplaceableGroup(515082191)
        if (isTraceInProgress()) {
            traceEventStart(515082191, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:225)")
        }
        // IntOffset values animate in whole pixels, but the timing is just transitionDuration
        // milliseconds. A value of 0 gives a tween that finishes at once.
        val spec: TweenSpec<androidx.compose.ui.unit.IntOffset> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Pairs with startReplaceableGroup at entry. The spec is computed between the two calls and returned
        // only after both are closed.
        composer.endReplaceableGroup()
        return spec
    }
}
