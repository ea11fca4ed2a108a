/*
 * Builds a transition spec that animates a value of any type with a tween of the given length in
 * milliseconds, whatever the segment's start and end states.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private fun <T> baselineTextAlignSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<T>.() -> FiniteAnimationSpec<T> =
    {
        tween(durationMillis = transitionDuration)
    }
