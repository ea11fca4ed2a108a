/*
 * Bundles an integration config with a batch of platform events so both serialize together as one
 * JSON object.
 */
package com.raltetia.roktux.event

import com.raltetia.roktux.RoktIntegrationConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
internal data class RoktPlatformEventsWrapper(
    val integration: RoktIntegrationConfig,
    val events: List<RoktPlatformEvent>,
) {
    /**
     * encodeDefaults writes properties still holding default values, which plain Json omits; a new
     * Json instance is built on every call.
     */
    fun toJsonString() = Json { encodeDefaults = true }.encodeToString(this)
}
