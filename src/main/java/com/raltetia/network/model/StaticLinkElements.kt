/*
 * Serializable holder for the state-dependent styling blocks applied to the link element itself.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class StaticLinkElements(
    val own: List<BasicStateStylingBlock<StaticLinkStyles>>
)
