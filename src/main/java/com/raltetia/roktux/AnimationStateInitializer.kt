package com.raltetia.roktux

import com.raltetia.roktux.utils.AnimationState
import e0.l3_2
import e0.o1_2

/**
 * Initializes animation state to Show.
 */
internal object AnimationStateInitializer : () -> o1_2<AnimationState> {
    /**
     * Each call creates a new state that starts as Show.
     */
    override fun invoke(): o1_2<AnimationState> = l3_2.i(AnimationState.Show)
}
