package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be omitted and decode as null; the other keys are required.
 */
@Serializable
data class ColumnModel<Children, Predicates>(
    val styles: LayoutStyle<ColumnElements, ConditionalStyleTransition<ColumnTransitions, Predicates>>? = null,
    val children: List<Children>,
)
