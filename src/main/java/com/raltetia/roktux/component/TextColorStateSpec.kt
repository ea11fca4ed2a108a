/*
 * Gives a Color transition its tween spec, with the duration taken from the constructor. Its group
 * key 2123224536 and its trace label differ from those of BackgroundColorSpec, though both classes
 * return the same kind of spec.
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

internal class TextColorStateSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<androidx.compose.ui.graphics.Color>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<androidx.compose.ui.graphics.Color>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<androidx.compose.ui.graphics.Color> {
        composer.startReplaceableGroup(2123224536)
        if (isTraceInProgress()) {
            // The trace call receives the same key as the group opened above. The changed bits are
            // passed through, and nothing here reads them.
            traceEventStart(2123224536, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTextStyleTransitionData.<anonymous> (ModifierFactory.kt:1267)")
        }
        // A duration of 150 yields a 150 ms color tween with default easing.
        val spec: TweenSpec<androidx.compose.ui.graphics.Color> = tween(transitionDuration)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the startReplaceableGroup call made on entry with the same key. No return sits between them,
        // which keeps the pair balanced.
        composer.endReplaceableGroup()
        return spec
    }
}
