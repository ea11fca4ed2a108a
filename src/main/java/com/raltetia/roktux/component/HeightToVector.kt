package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D

import com.raltetia.modelmapper.uimodel.HeightUiModel

/**
 * Converts a [HeightUiModel]? into an [AnimationVector1D] for animations.
 * Encoding: `0f` = null/absent, fixed or percentage heights keep their value, `-1f` = MatchParent,
 * `-2f` = WrapContent.
 */
private object HeightToVector : (HeightUiModel?) -> AnimationVector1D {
    override fun invoke(height: HeightUiModel?): AnimationVector1D = when (height) {
        is HeightUiModel.Fixed -> AnimationVector(height.value)
        is HeightUiModel.Percentage -> AnimationVector(height.value)
        HeightUiModel.MatchParent -> AnimationVector(-1f)
        HeightUiModel.WrapContent -> AnimationVector(-2f)
        // 0, -1 and -2 are reserved codes. A Fixed or Percentage holding one of them reads back
        // with the reserved meaning.
        null -> AnimationVector(0f)
    }
}
