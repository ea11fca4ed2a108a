/*
 * Returns a Dp tween spec for a transition, built from the duration passed at construction. Each
 * invoke runs inside the replaceable group keyed -1604740145, and it enters the trace section only
 * while isTraceInProgress() holds.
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

internal class MaxHeightSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        // Comes first, before any tracing, so the trace section nests inside this group.
        composer.startReplaceableGroup(-1604740145)
        if (isTraceInProgress()) {
            traceEventStart(-1604740145, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:261)")
        }
        // With a duration of 200 this is a 200 ms tween with default easing and no delay. A new
        // spec is built on every invoke.
        val spec: TweenSpec<androidx.compose.ui.unit.Dp> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Pairs with startReplaceableGroup at entry. No branch between them returns early, so the calls stay
        // balanced.
        composer.endReplaceableGroup()
        return spec
    }
}
