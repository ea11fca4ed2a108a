package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be omitted and decode as null; the other keys are required.
 */
@Serializable
data class ZStackModel<Children, Predicates>(
    val styles: LayoutStyle<ZStackElements, ConditionalStyleTransition<ZStackTransitions, Predicates>>? = null,
    val children: List<Children>,
)
