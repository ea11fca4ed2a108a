package com.raltetia.modelmapper.uimodel

/**
 * A component's height, as WidthUiModel is its width: Fixed and Percentage carry a raw Float,
 * and no range is checked here.
 */
sealed class HeightUiModel {
    object MatchParent : HeightUiModel()
    object WrapContent : HeightUiModel()
    data class Fixed(val value: Float) : HeightUiModel()
    data class Percentage(val value: Float) : HeightUiModel()
}
