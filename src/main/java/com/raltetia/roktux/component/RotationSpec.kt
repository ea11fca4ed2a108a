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

/**
 * Float-valued, like the blur radius spec. The key 1219166546 used in startReplaceableGroup and traceEventStart must
 * remain unique.
 */
internal class RotationSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<Float>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<Float> {
        composer.startReplaceableGroup(-1219166546)
        if (isTraceInProgress()) {
            traceEventStart(-1219166546, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:284)")
        }
        val spec: TweenSpec<Float> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closing half of startReplaceableGroup at entry. It runs unconditionally, so it balances on both
        // isTraceInProgress() outcomes.
        composer.endReplaceableGroup()
        return spec
    }
}
