package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required, since none has a default value.
 */
@Serializable
internal data class NetworkPlacementContext(
    @SerialName("roktTagId")
    val roktTagId: String,
    @SerialName("pageInstanceGuid")
    val pageInstanceGuid: String,
    @SerialName("token")
    val token: String,
)
