package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Shares the data image styles; url holds the light and optional dark image.
 */
@Serializable
data class StaticImageModel<Predicates>(
    val styles: LayoutStyle<DataImageElements, ConditionalStyleTransition<DataImageTransitions, Predicates>>? = null,
    val url: ThemeUrl,
    val alt: String? = null,
)
