/*
 * Border line styles, serialized as the lowercase names their string fields also carry.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public enum class BorderStyle(
    public val string: String
) {
    @SerialName("solid")
    Solid("solid"),

    @SerialName("dashed")
    Dashed("dashed"),
}
