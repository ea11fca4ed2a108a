package com.raltetia.modelmapper.model

import kotlinx.serialization.Serializable

/**
 * A plugin: the outer layout and its slots, for one target element.
 */
@Serializable
data class NetworkPlugin(
    val id: String,
    val name: String,
    val config: NetworkPluginConfig,
    val targetElementSelector: String,
)
