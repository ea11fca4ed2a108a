/*
 * Decodes one layout variant with kotlinx.serialization, keeping its schema as an unparsed string.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
data class NetworkLayoutVariantV2(
    @SerialName("layoutVariantId")
    val layoutVariantId: String,
    @SerialName("moduleName")
    val moduleName: String,
    @SerialName("layoutVariantSchema")
    val layoutVariantSchema: String
)
