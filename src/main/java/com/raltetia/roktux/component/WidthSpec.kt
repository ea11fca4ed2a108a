/*
 * WidthSpec supplies the animation spec for a width transition as a tween of transitionDuration
 * milliseconds. It wraps that work in a replaceable group keyed -1479815390 and adds an optional
 * trace section.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

import com.raltetia.modelmapper.uimodel.WidthUiModel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * The element type is nullable WidthUiModel, so null is a valid state for this spec alongside
 * every WidthUiModel case.
 */
internal class WidthSpec(private val transitionDuration: Int) : Lambda<FiniteAnimationSpec<WidthUiModel?>>(3), Function3<Transition.Segment<*>, Composer, Int, FiniteAnimationSpec<WidthUiModel?>> {
    override fun invoke(initialState: Transition.Segment<*>, composer: Composer, changed: Int): FiniteAnimationSpec<WidthUiModel?> {
        // This group is closed by the endReplaceableGroup call below on every call, because no
        // return comes between them.
        composer.startReplaceableGroup(-1479815390)
        if (isTraceInProgress()) {
            traceEventStart(-1479815390, changed, -1, "com.raltetia.roktux.component.ModifierFactory.updateTransitionData.<anonymous> (ModifierFactory.kt:278)")
        }
        // Built from transitionDuration alone, whatever width initialState holds.
        val spec: TweenSpec<WidthUiModel?> = tween(transitionDuration)
        // The same check that guarded traceEventStart is made again, so traceEventEnd runs only
        // when a trace section was opened.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceableGroup()
        return spec
    }
}
