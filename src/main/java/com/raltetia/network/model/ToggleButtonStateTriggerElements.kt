/*
 * Serializes one required list, own, of BasicStateStylingBlock over ToggleButtonStateTriggerStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ToggleButtonStateTriggerElements(
    val own: List<BasicStateStylingBlock<ToggleButtonStateTriggerStyle>>,
)
