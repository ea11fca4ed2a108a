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

internal class HeightSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.unit.Dp>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.unit.Dp>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.unit.Dp> {
        // The key passed here matches the one given to traceEventStart below and differs from every
        // sibling's key.
        composer.startReplaceableGroup(-1110018629)
        if (isTraceInProgress()) {
            traceEventStart(-1110018629, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:270)")
        }
        val spec: TweenSpec<androidx.compose.ui.unit.Dp> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Runs unconditionally, unlike the guarded traceEventEnd above, because startReplaceableGroup at entry was
        // also unconditional.
        composer.endReplaceableGroup()
        return spec
    }
}
