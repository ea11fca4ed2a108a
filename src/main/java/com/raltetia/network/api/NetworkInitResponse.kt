package com.raltetia.network.api

import kotlinx.serialization.Serializable

/**
 * Represents the init response; holds the configuration used to initialize the SDK.
 */
@Serializable
class NetworkInitResponse(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int? = null,
    val fonts: List<NetworkFontItem>? = null,
    val featureFlags: Map<String, NetworkFeatureFlag> = emptyMap(),
)
