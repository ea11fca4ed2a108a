/*
 * Produces a tween spec for a PaddingValues transition from the duration fixed at construction.
 * Each invoke runs its work inside a replaceable group keyed -371628012 and, when tracing is
 * active, inside a matching trace section. It then returns the new spec.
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

internal class MarginSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues> {
        composer.startReplaceableGroup(-371628012)
        // traceEventStart runs only when isTraceInProgress() is true, and the matching traceEventEnd checks the same condition,
        // so the two calls stay paired.
        if (isTraceInProgress()) {
            traceEventStart(-371628012, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:216)")
        }
        // A PaddingValues tween with only its duration set: a transitionDuration of 250 gives a
        // 250 ms animation with default easing and no delay.
        val spec: TweenSpec<androidx.compose.foundation.layout.PaddingValues> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closed after the trace section, so the trace pair nests inside the group.
        composer.endReplaceableGroup()
        return spec
    }
}
