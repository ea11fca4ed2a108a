/*
 * A serializable pair of name and value strings used by events.
 */
package com.raltetia.roktux.event

import kotlinx.serialization.Serializable

@Serializable
data class EventNameValue(
    val name: String,
    val value: String,
)
