package com.raltetia.modelmapper.model

import com.raltetia.network.model.NetworkCreative
import kotlinx.serialization.Serializable

/**
 * The offer of a slot; catalogItems defaults to empty.
 */
@Serializable
data class NetworkOfferLayout(
    val campaignId: String? = null,
    val creative: NetworkCreative? = null,
    val catalogItems: List<NetworkCatalogItem> = emptyList(),
)
