/*
 * Serializable wrapper holding a list of state-based progress control styling blocks.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>,
)
