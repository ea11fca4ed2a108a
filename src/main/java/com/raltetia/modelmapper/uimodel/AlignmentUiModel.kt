/*
 * Gives each alignment a float bias: Start -1, Center 0, End 1, Stretch 2.
 */
package com.raltetia.modelmapper.uimodel

sealed class AlignmentUiModel(val bias: Float) {
    object Start : AlignmentUiModel(-1f)
    object Center : AlignmentUiModel(0f)
    object End : AlignmentUiModel(1f)
    object Stretch : AlignmentUiModel(2f)
}
