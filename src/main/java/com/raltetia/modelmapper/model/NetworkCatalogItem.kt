package com.raltetia.modelmapper.model

import kotlinx.serialization.Serializable

/**
 * A catalog item of an offer; events about it carry its instanceGuid and token.
 */
@Serializable
data class NetworkCatalogItem(
    val catalogItemId: String,
    val instanceGuid: String,
    val token: String,
)
