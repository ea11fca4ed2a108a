/*
 * Creates the timing for animated horizontal text alignment: one tween of transitionDuration
 * milliseconds for each segment, with no delay and the default easing.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

private fun horizontalTextAlignSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<TextAlign>.() -> FiniteAnimationSpec<TextAlign> =
    {
        tween(durationMillis = transitionDuration)
    }
