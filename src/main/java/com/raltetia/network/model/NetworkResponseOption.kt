package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * One answer an offer's creative offers the user.
 */
@Serializable
data class NetworkResponseOption(
    val id: String,
    val instanceGuid: String,
    val token: String,
    val isPositive: Boolean? = null,
)
