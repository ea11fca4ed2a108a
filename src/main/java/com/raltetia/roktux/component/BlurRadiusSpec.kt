/*
 * Gives a Float-valued transition its tween spec, doing the work inside the replaceable group
 * keyed -857796109. The same key goes to the trace event, which is recorded only while tracing is
 * on.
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

internal class BlurRadiusSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<Float>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        // Opened on every call, before any branch, so endReplaceableGroup below always has a group
        // to close.
        composer.startReplaceableGroup(-857796109)
        if (isTraceInProgress()) {
            // The changed bits go through as the first dirty argument and -1 as the second. The
            // label string only shows up in trace output.
            traceEventStart(-857796109, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:292)")
        }
        // Typed TweenSpec yet returned as FiniteAnimationSpec, so TweenSpec has to remain a subtype of FiniteAnimationSpec for this to
        // compile.
        val spec: TweenSpec<Float> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
