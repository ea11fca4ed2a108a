/*
 * Serializable link made of a URL and a title; both fields must be present to decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCreativeLink(
    val url: String,
    val title: String
)
