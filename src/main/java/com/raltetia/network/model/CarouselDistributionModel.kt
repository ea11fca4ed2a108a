package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Styles may be omitted and decode as null; the other keys are required.
 */
@Serializable
data class CarouselDistributionModel<Predicates>(
    val styles: LayoutStyle<CarouselDistributionElements, ConditionalStyleTransition<CarouselDistributionTransitions, Predicates>>? = null,
    val viewableItems: List<UByte>,
    val peekThroughSize: List<PeekThroughSize>? = null,
)
