package com.raltetia.roktux

import e0.o1_2

/**
 * Action that marks user interaction.
 */
internal class MarkInteractedAction(
    private val hasUserInteracted: o1_2<Boolean>,
) : () -> Unit {
    /**
     * Only ever sets true; nothing here resets the flag.
     */
    override fun invoke() {
        hasUserInteracted.value = true
    }
}
