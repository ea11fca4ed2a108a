/*
 * Serializable wrapper around a single required boolean named match.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
data class NetworkFeatureFlag(
    val match: Boolean
)
