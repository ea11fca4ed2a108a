package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * One slot of a placement; a slot without an offer decodes with offer null.
 */
@Serializable
data class NetworkSlot(
    val instanceGuid: String,
    val token: String,
    val offer: NetworkOffer? = null,
)
