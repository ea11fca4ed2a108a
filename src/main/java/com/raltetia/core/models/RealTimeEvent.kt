/*
 * Serializable event record carrying type, time, parent identifier and payload, all as strings.
 */
package com.raltetia.core.models

import kotlinx.serialization.Serializable

@Serializable
data class RealTimeEvent(
    val eventType: String,
    val eventTime: String,
    val parentGuid: String,
    val payload: String
)
