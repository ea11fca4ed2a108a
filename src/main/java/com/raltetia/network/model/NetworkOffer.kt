/*
 * Decodes an offer that pairs a campaign id with one creative and its catalog items.
 */
package com.raltetia.network.model

import com.raltetia.modelmapper.model.NetworkCatalogItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing catalogItems key decodes to an empty list, but campaignId and creative are required.
 */
@Serializable
data class NetworkOffer(
    @SerialName("campaignId")
    val campaignId: String,
    @SerialName("creative")
    val creative: NetworkCreative,
    @SerialName("catalogItems")
    val catalogItems: List<NetworkCatalogItem> = emptyList()
)
