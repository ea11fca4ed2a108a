/*
 * Serializable batch that pairs a version string with a list of RealTimeEvent items.
 */
package com.raltetia.network.api

import com.raltetia.core.models.RealTimeEvent
import kotlinx.serialization.Serializable

@Serializable
data class RealTimeEvents(
    val version: String,
    val events: List<RealTimeEvent>,
)
