/*
 * Serializable holder for optional carousel styles; own decodes to null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CarouselDistributionTransitions(
    val own: CarouselDistributionStyles? = null,
)
