/*
 * Builds the Dp tween spec for a transition from a fixed duration, inside the replaceable group
 * keyed 1275172494. Tracing runs only while isTraceInProgress() is true, and the segment argument
 * does not affect the result.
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

internal class MaxWidthSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        composer.startReplaceableGroup(1275172494)
        if (isTraceInProgress()) {
            // Passes the caller's changed bits and -1 through unchanged. The label is text for the
            // trace and has no effect on the spec.
            traceEventStart(1275172494, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:253)")
        }
        // For example, a transitionDuration of 400 gives a 400 ms tween with default easing.
        val spec: TweenSpec<androidx.compose.ui.unit.Dp> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closing call for startReplaceableGroup at entry. Removing either one alone would leave the two
        // calls unbalanced.
        composer.endReplaceableGroup()
        return spec
    }
}
