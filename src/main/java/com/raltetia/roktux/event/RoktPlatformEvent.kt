package com.raltetia.roktux.event

import kotlinx.serialization.Serializable

/**
 * One event a layout raises for the platform to post; eventData carries free-form values such as
 * a diagnostic's stacktrace.
 */
@Serializable
data class RoktPlatformEvent(
    val eventType: EventType,
    val sessionId: String,
    val parentGuid: String,
    val pageInstanceGuid: String = "",
    val eventData: Map<String, String>? = null,
    val metadata: List<EventNameValue> = emptyList(),
)
