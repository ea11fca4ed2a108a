/*
 * Generic serializable close-button model: optional layout styles with predicate-typed
 * transitions, required children, and an optional dismissal method defaulting to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class CloseButtonModel<Children, Predicates>(
    val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
    val children: List<Children>,
    val dismissalMethod: String? = null,
)
