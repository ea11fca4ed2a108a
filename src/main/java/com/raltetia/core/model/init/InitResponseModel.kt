package com.raltetia.core.model.init

/**
 * Data class representing the SDK initialisation response
 * @property clientTimeoutMilliseconds The timeout value for the client in milliseconds
 * @property fonts font list for non-system fonts configured
 * @property featureFlags feature flags to enable or disable features
 */
internal data class InitResponseModel(
    val defaultLaunchDelayMilliseconds: Int,
    val clientTimeoutMilliseconds: Int,
    val clientSessionTimeoutMilliseconds: Int? = null,
    val fonts: List<FontItemModel>? = null,
    val featureFlags: Map<String, Boolean>
)
