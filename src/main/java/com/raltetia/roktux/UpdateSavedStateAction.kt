package com.raltetia.roktux

import e0.l1_2
import e0.o1_2

/**
 * Updates the saved state with the current offer and custom state.
 */
internal class UpdateSavedStateAction(
    private val currentOffer: l1_2,
    private val customState: o1_2<Map<String, Int>>,
) : (Int, Map<String, Int>) -> Unit {
    /**
     * Both values are replaced together; the new map replaces the old one rather than merging.
     */
    override fun invoke(offer: Int, state: Map<String, Int>) {
        currentOffer.value = offer
        customState.value = state
    }
}
