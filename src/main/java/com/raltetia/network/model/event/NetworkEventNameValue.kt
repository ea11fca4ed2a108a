/*
 * Serializable pair of name and value strings for event attributes and metadata.
 */
package com.raltetia.network.model.event

import kotlinx.serialization.Serializable

@Serializable
public data class NetworkEventNameValue(
    public val name: String,
    public val value: String
)
