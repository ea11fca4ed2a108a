package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be omitted and decode as null; the other keys are required.
 */
@Serializable
data class DataImageCarouselModel<Predicates>(
    val styles: LayoutStyle<DataImageCarouselElements, ConditionalStyleTransition<DataImageCarouselTransitions, Predicates>>? = null,
    val imageKey: String,
    val duration: Long? = null,
)
