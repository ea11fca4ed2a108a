/*
 * Times font-weight changes, held as Int, with a tween of transitionDuration milliseconds that is
 * the same for every segment of the transition.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private fun fontWeightSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<Int>.() -> FiniteAnimationSpec<Int> =
    {
        tween(durationMillis = transitionDuration)
    }
