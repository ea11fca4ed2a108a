package com.raltetia.roktux

import androidx.compose.runtime.MutableState

/**
 * Updates the saved state with the current offer and custom state.
 */
internal class UpdateSavedStateAction(
    private val currentOffer: MutableState<Int>,
    private val customState: MutableState<Map<String, Int>>,
) : (Int, Map<String, Int>) -> Unit {
    /**
     * Both values are replaced together; the new map replaces the old one rather than merging.
     */
    override fun invoke(offer: Int, state: Map<String, Int>) {
        currentOffer.value = offer
        customState.value = state
    }
}
