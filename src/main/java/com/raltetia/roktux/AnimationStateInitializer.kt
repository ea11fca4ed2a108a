/*
 * Provides a factory function that returns a new Compose state holder, starting at
 * AnimationState.Show, on every call.
 */
package com.raltetia.roktux

import com.raltetia.roktux.utils.AnimationState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initializes animation state to Show.
 */
internal object AnimationStateInitializer : () -> MutableState<AnimationState> {
    override fun invoke(): MutableState<AnimationState> = mutableStateOf(AnimationState.Show)
}
