/*
 * A callback that sets a shared flag to true; repeated calls leave it true.
 */
package com.raltetia.roktux

import androidx.compose.runtime.MutableState

/**
 * Action that marks user interaction.
 */
internal class MarkInteractedAction(
    private val hasUserInteracted: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        hasUserInteracted.value = true
    }
}
