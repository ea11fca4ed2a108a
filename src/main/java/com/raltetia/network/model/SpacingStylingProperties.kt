/*
 * Holds optional padding, margin and offset strings, each null when absent from serialized input.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class SpacingStylingProperties(
    val padding: String? = null,
    val margin: String? = null,
    val offset: String? = null,
)
