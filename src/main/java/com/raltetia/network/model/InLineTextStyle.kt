package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles an inline run of text, such as a link inside rich text; the group may be omitted.
 */
@Serializable
data class InLineTextStyle(
    val text: InlineTextStylingProperties? = null,
)
