/*
 * Holds light and dark image variants, alt text and title; decoding fails if any field is missing.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCreativeImage(
    val light: String,
    val dark: String,
    val alt: String,
    val title: String
)
