/*
 * Generic serializable wrapper whose single required field holds the default style value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class StatelessStylingBlock<StyleProperties>(
    val default: StyleProperties
)
