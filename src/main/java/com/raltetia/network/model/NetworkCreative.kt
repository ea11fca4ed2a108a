/*
 * Serializable record of one creative: its ids, token, response options and copy text keyed by
 * string.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkCreative(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: List<NetworkResponseOption>,
    val copy: Map<String, String>
)
