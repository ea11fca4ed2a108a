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

internal class TextDecorationSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.text.style.TextDecoration>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.text.style.TextDecoration>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.text.style.TextDecoration> {
        // The key passed here must equal the one given to traceEventStart below. Each sibling class uses its
        // own distinct key, so a copied class needs a new one.
        composer.startReplaceableGroup(-318692885)
        if (isTraceInProgress()) {
            traceEventStart(-318692885, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTextStyleTransitionData.<anonymous> (ModifierFactory.kt:1387)")
        }
        val spec: TweenSpec<androidx.compose.ui.text.style.TextDecoration> = tween(transitionDuration)
        // Tests the same isTraceInProgress() condition that guarded traceEventStart, so traceEventEnd runs only when traceEventStart did.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
