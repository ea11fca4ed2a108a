/*
 * Serializable wrapper whose own list of RowStyle-typed state blocks has no default, so it must
 * always be present.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowElements(
    val own: List<BasicStateStylingBlock<RowStyle>>,
)
