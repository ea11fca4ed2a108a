/*
 * Describes a serializable progress control made of optional conditional styles, a required
 * direction and generically typed children.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding needs serializers for Children and Predicates, and input must contain direction and
 * children because neither has a default.
 */
@Serializable
data class ProgressControlModel<Children, Predicates>(
    val styles: LayoutStyle<ProgressControlElements, ConditionalStyleTransition<ProgressControlTransitions, Predicates>>? = null,
    val direction: ProgressionDirection,
    val children: List<Children>,
)
