/*
 * Holds a required text value plus optional conditional layout styles, generic over the predicate
 * type.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BasicTextModel<Predicates>(
    val styles: LayoutStyle<BasicTextElements, ConditionalStyleTransition<BasicTextTransitions,
        Predicates>>? = null,
    val value: String
)
