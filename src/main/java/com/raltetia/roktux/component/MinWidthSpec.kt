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
 * Dp-valued spec. The key 1056882940 is distinct from its Dp siblings and must be repeated exactly
 * in the traceEventStart call.
 */
internal class MinWidthSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        composer.startReplaceableGroup(1056882940)
        if (isTraceInProgress()) {
            traceEventStart(1056882940, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:237)")
        }
        val spec: TweenSpec<androidx.compose.ui.unit.Dp> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes startReplaceableGroup on every call. It sits after the guarded traceEventEnd so that the pairs stay
        // nested.
        composer.endReplaceableGroup()
        return spec
    }
}
