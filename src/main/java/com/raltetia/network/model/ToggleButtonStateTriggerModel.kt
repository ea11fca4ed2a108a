/*
 * Serializable toggle-button state trigger holding optional styles with predicate-typed
 * conditional transitions, a list of children, and a custom state key.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles default to null and may be absent in decoded input; children and customStateKey have no
 * default, so decoding fails without them.
 */
@Serializable
data class ToggleButtonStateTriggerModel<Children, Predicates>(
    val styles: LayoutStyle<ToggleButtonStateTriggerElements, ConditionalStyleTransition<ToggleButtonStateTriggerTransitions, Predicates>>? = null,
    val children: List<Children>,
    val customStateKey: String,
)
