/*
 * Serializable request with a page identifier and string attributes; privacy control and real-time
 * events default to null, so they may be absent when decoded.
 */
package com.raltetia.network.api

import kotlinx.serialization.Serializable

@Serializable
data class LayoutRequest(
    val pageIdentifier: String,
    val attributes: Map<String, String>,
    val privacyControl: PrivacyControl? = null,
    val realTimeEvents: RealTimeEvents? = null
)
