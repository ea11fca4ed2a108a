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
 * The key is fixed per class and must agree between startReplaceableGroup and traceEventStart. The duration comes from
 * construction.
 */
internal class MinHeightSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        composer.startReplaceableGroup(218218273)
        if (isTraceInProgress()) {
            traceEventStart(218218273, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:245)")
        }
        val spec: TweenSpec<androidx.compose.ui.unit.Dp> = tween(transitionDuration)
        if (isTraceInProgress()) {
            // Guarded by the same isTraceInProgress() test as traceEventStart, so the pair either both run or both skip.
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
