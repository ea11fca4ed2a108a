/*
 * Serializable record of a response key and children, with optional styling and link-opening
 * settings.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be missing when decoding, but responseKey and children are
 * required.
 */
@Serializable
data class CreativeResponseModel<out Children, out Predicates> (
    val responseKey: String,
    val styles: LayoutStyle<CreativeResponseElements, ConditionalStyleTransition<CreativeResponseTransitions, Predicates>>? = null,
    val openLinks: LinkOpenTarget? = null,
    val children: List<Children>
)
