/*
 * Encodes a nullable width model as a one-value animation vector that a transition can
 * interpolate.
 */
package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import com.raltetia.modelmapper.uimodel.WidthUiModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object WidthToVector : Lambda<AnimationVector1D>(1), Function1<WidthUiModel?, AnimationVector1D> {
    override fun invoke(width: WidthUiModel?): AnimationVector1D {
        // Fixed and Percentage widths keep their own value. The codes -1, -2 and 0 are the ones
        // WidthFromVector checks before it falls back to Fixed or Percentage.
        return when (width) {
            is WidthUiModel.Fixed -> AnimationVector(width.value)
            is WidthUiModel.Percentage -> AnimationVector(width.value)
            WidthUiModel.MatchParent -> AnimationVector(-1f)
            WidthUiModel.WrapContent -> AnimationVector(-2f)
            null -> AnimationVector(0f)
        }
    }
}
