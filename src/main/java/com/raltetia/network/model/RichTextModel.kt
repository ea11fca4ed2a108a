package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be omitted and decode as null; the other keys are required.
 */
@Serializable
data class RichTextModel<Predicates>(
    val styles: LayoutStyle<RichTextElements, ConditionalStyleTransition<RichTextTransitions, Predicates>>? = null,
    val value: String,
    val openLinks: LinkOpenTarget? = null,
)
