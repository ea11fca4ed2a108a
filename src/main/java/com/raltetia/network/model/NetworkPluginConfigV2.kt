/*
 * Serializable plugin configuration with a layout schema and slot layouts.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * displayPreset is never serialized, and decoding leaves it null.
 */
@Serializable
data class NetworkPluginConfigV2(
    val instanceGuid: String,
    val token: String,
    val outerLayoutSchema: String,
    val slots: List<NetworkSlotLayoutV2>,
    @Transient
    var displayPreset: LayoutDisplayPreset? = null
)
