package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Identifies the page instance an experience was served for.
 */
@Serializable
data class NetworkPageContext(
    val pageInstanceGuid: String,
    val pageId: String,
    val token: String,
)
