/*
 * Serializable wrapper storing a list of StaticIconStyles-typed BasicStateStylingBlock entries
 * under own.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StaticIconElements(
    val own: List<BasicStateStylingBlock<StaticIconStyles>>
)
