/*
 * Supplies the animation spec for a Color transition: each invoke opens a replaceable group keyed
 * -1087050590, traces only while tracing is on, builds a tween from the stored duration and closes
 * the group before returning.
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

internal class BackgroundColorSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.graphics.Color>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.graphics.Color>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.graphics.Color> {
        composer.startReplaceableGroup(-1087050590)
        if (isTraceInProgress()) {
            traceEventStart(-1087050590, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:183)")
        }
        // Only the duration is set, so the tween keeps its default easing and no delay. With
        // transitionDuration 300 the color moves over 300 ms, whatever segment was passed in.
        val spec: TweenSpec<androidx.compose.ui.graphics.Color> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Must stay the last composer call before returning, pairing with startReplaceableGroup at entry on
        // every call.
        composer.endReplaceableGroup()
        return spec
    }
}
