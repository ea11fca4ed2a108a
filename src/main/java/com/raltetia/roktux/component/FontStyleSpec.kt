/*
 * Gives font-style transitions a tween of fixed length in milliseconds; the segment receiver is
 * not read, so every change of style takes the same time.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle

private fun fontStyleSpec(
    transitionDuration: Int,
): @Composable Transition.Segment<FontStyle>.() -> FiniteAnimationSpec<FontStyle> =
    {
        tween(durationMillis = transitionDuration)
    }
