/*
 * Holds a serializable partner experience response in which session id, token and page context are
 * required, while placements, plugins and event data may be absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient fields are skipped by serialization, so they keep their defaults when decoded and are
 * never written out.
 */
@Serializable
data class PartnerExperienceResponse(
    val sessionId: String,
    val token: String,
    val pageContext: NetworkPageContext,
    val placements: List<NetworkPlacement>? = null,
    val plugins: List<NetworkPluginContainerV2>? = null,
    @Transient
    var experienceTypeHeader: String? = null,
    val options: NetworkOptions = NetworkOptions(true),
    val success: Boolean = true,
    val eventData: Map<String, NetworkEventData>? = null,
    @Transient
    var fromCache: Boolean = false,
)
