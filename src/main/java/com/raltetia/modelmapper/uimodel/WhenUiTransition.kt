/*
 * Holds an enter and an exit Compose animation, each defaulting to no transition.
 */
package com.raltetia.modelmapper.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

data class WhenUiTransition(
    val inTransition: EnterTransition = EnterTransition.None,
    val outTransition: ExitTransition = ExitTransition.None
)
