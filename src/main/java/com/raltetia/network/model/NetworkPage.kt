package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * The page an experience is shown on.
 */
@Serializable
data class NetworkPage(
    val pageId: String,
)
