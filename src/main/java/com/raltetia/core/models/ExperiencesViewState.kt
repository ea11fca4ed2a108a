/*
 * Serializable record of sent event hashes and optional real-time events.
 */
package com.raltetia.core.models

import kotlinx.serialization.Serializable

@Serializable
data class ExperiencesViewState(
    val sentEventHashes: Set<String>,
    val realTimeEvents: List<RealTimeEvent>? = null
)
