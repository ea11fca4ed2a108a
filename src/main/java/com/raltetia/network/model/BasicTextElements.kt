/*
 * Serializable wrapper holding a list of state-styling blocks whose states each carry a
 * BasicTextStyle.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BasicTextElements(
    val own: List<BasicStateStylingBlock<BasicTextStyle>>,
)
