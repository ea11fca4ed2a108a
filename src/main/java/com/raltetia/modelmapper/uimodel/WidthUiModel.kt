/*
 * A width is one of: match parent, wrap content, a fixed Float, or a percentage Float.
 */
package com.raltetia.modelmapper.uimodel

sealed class WidthUiModel {
    object MatchParent : WidthUiModel()
    object WrapContent : WidthUiModel()
    data class Fixed(val value: Float) : WidthUiModel()
    data class Percentage(val value: Float) : WidthUiModel()
}
