/*
 * Holds optional minimum, maximum and chosen width and height values plus a Z rotation; any field
 * missing from the input deserializes as null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class DimensionStylingProperties(
    val minWidth: Float? = null,
    val maxWidth: Float? = null,
    val width: DimensionWidthValue? = null,
    val minHeight: Float? = null,
    val maxHeight: Float? = null,
    val height: DimensionHeightValue? = null,
    val rotateZ: Float? = null,
)
