/*
 * A closed set of transitions; its only variant fades, with an integer duration.
 */
package com.raltetia.modelmapper.uimodel

sealed class TransitionUiModel {
    data class FadeInOutTransition(val duration: Int) : TransitionUiModel()
}
