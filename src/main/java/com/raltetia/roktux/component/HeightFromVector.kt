package com.raltetia.roktux.component

import androidx.compose.animation.core.AnimationVector1D

import com.raltetia.modelmapper.uimodel.HeightUiModel

private object HeightFromVector : (AnimationVector1D) -> HeightUiModel? {
    override fun invoke(value: AnimationVector1D): HeightUiModel? = when {
        value.value == 0f -> null
        value.value == -1f -> HeightUiModel.MatchParent
        value.value == -2f -> HeightUiModel.WrapContent
        // Above 1 becomes Fixed, 1 and below becomes Percentage. For example, 48 gives Fixed(48),
        // 0.5 gives Percentage(0.5), and Fixed(1f) gives Percentage(1).
        value.value > 1f -> HeightUiModel.Fixed(value.value)
        else -> HeightUiModel.Percentage(value.value)
    }
}
