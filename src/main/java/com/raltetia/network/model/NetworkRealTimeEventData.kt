package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The event a real-time trigger reports, with its payload as text.
 */
@Serializable
data class NetworkRealTimeEventData(
    val eventType: String,
    val payload: String,
)
