/*
 * Serializable event request linking session, type, parent, instance and token, with optional
 * object data and name/value lists.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

/**
 * Omitted defaulted fields decode to their defaults, and encodeDefaults decides whether they are
 * written.
 */
@Serializable
public data class NetworkEventRequest(
    public val sessionId: String,
    public val eventType: NetworkEventType,
    public val parentGuid: String,
    public val token: String,
    public val pageInstanceGuid: String = "",
    public val instanceGuid: String,
    public val objectData: NetworkObjectData? = null,
    public val attributes: List<NetworkEventNameValue> = emptyList(),
    public val metadata: List<NetworkEventNameValue> = emptyList()
)
