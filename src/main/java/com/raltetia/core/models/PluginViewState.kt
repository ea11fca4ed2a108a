/*
 * Holds one plugin's serializable view state: selected offer index, per-key and per-offer custom
 * integers, and dismissal.
 */
package com.raltetia.core.models

import kotlinx.serialization.Serializable

@Serializable
internal data class PluginViewState(
    val pluginId: String,
    val offerIndex: Int,
    val customStates: Map<String, Int>,
    val offerCustomStates: Map<String, Map<String, Int>>,
    val pluginDismissed: Boolean
)
