/*
 * Wraps an optional map of string-keyed real-time events; an absent key decodes to null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkEventData(
    val events: Map<String, NetworkRealTimeEventData>? = null
)
