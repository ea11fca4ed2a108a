/*
 * Serializable wrapper whose required own list holds per-state button style blocks.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogResponseButtonElements(
    val own: List<BasicStateStylingBlock<CatalogResponseButtonStyles>>,
)
