package com.raltetia.modelmapper.model

import kotlinx.serialization.Serializable

/**
 * Wraps one plugin of an experience response.
 */
@Serializable
data class NetworkPluginContainer(
    val plugin: NetworkPlugin,
)
