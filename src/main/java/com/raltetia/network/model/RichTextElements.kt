/*
 * Serializable rich-text styling blocks: required own styles, plus optional link styles that
 * default to null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RichTextElements(
    val own: List<BasicStateStylingBlock<RichTextStyle>>,
    val link: List<BasicStateStylingBlock<InLineTextStyle>>? = null
)
