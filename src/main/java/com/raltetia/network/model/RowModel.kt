/*
 * Serializable row with required children and optional styles whose conditional transitions are
 * typed by the Predicates parameter.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowModel<Children, Predicates>(
    val styles: LayoutStyle<RowElements, ConditionalStyleTransition<RowTransitions, Predicates>>? = null,
    val children: List<Children>
)
