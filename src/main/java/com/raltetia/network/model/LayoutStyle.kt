package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Either key may be missing from input; it decodes as null.
 */
@Serializable
internal data class LayoutStyle<ElementsStyles, ConditionalTransitionsStyles>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null,
)
