/*
 * Models one decoded placement, each property read from the same-named JSON key, with its slots
 * nested as NetworkSlot values.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json settings require every key, and only
 * placementLayoutCode accepts null.
 */
@Serializable
data class NetworkPlacement(
    @SerialName("id")
    val id: String,
    @SerialName("instanceGuid")
    val instanceGuid: String,
    @SerialName("token")
    val token: String,
    @SerialName("placementLayoutCode")
    val placementLayoutCode: NetworkPlacementLayoutCode?,
    @SerialName("offerLayoutCode")
    val offerLayoutCode: String,
    @SerialName("targetElementSelector")
    val targetElementSelector: String,
    @SerialName("placementConfigurables")
    val placementConfigurables: Map<String, String>,
    @SerialName("slots")
    val slots: List<NetworkSlot>,
)
