/*
 * Gives letter-spacing Float transitions a tween lasting the passed number of milliseconds, no
 * matter which states the segment moves between.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private fun letterSpacingSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<Float>.() -> FiniteAnimationSpec<Float> =
    {
        tween(durationMillis = transitionDuration)
    }
