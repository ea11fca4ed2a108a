/*
 * Holds three required strings, each read from the JSON key of the same name, that identify a
 * placement context.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkPlacementContext(
    @SerialName("roktTagId")
    val roktTagId: String,
    @SerialName("pageInstanceGuid")
    val pageInstanceGuid: String,
    @SerialName("token")
    val token: String,
)
