/*
 * Generic styling keyed by interaction state: default must always be present, while pressed,
 * hovered, focussed and disabled are nullable and null when omitted.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BasicStateStylingBlock<StyleProperties>(
    @SerialName("default") val default: StyleProperties,
    val pressed: StyleProperties? = null,
    val hovered: StyleProperties? = null,
    val focussed: StyleProperties? = null,
    val disabled: StyleProperties? = null,
)
