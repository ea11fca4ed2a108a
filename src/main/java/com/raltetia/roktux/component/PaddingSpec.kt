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
 * The padding spec shares its PaddingValues value type with the margin one but needs its own key
 * in startReplaceableGroup and traceEventStart.
 */
internal class PaddingSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.foundation.layout.PaddingValues> {
        composer.startReplaceableGroup(1497875319)
        if (isTraceInProgress()) {
            traceEventStart(1497875319, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:208)")
        }
        // Typed TweenSpec but returned as FiniteAnimationSpec, so TweenSpec must stay assignable to FiniteAnimationSpec.
        val spec: TweenSpec<androidx.compose.foundation.layout.PaddingValues> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
