/*
 * Times line-limit changes, held as Int, with one tween of transitionDuration milliseconds per
 * segment, whatever the initial and target counts are.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private fun lineLimitSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<Int>.() -> FiniteAnimationSpec<Int> =
    {
        tween(durationMillis = transitionDuration)
    }
