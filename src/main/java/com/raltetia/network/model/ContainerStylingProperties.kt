package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that omits any of them, or all of them, still
 * decodes.
 */
@Serializable
public data class ContainerStylingProperties(
    val justifyContent: FlexJustification? = null,               // align items on main axis
    val alignItems: FlexAlignment? = null,                       // align items on cross axis
    val shadow: Shadow? = null,                                  // defines what shadow under the container should look like
    val overflow: Overflow? = null,                              // defines what & how overflows the boundaries of the children
    val gap: Float? = null,
    val blur: Float? = null,
)
