/*
 * Defines two overflow modes, each serialized as the same lowercase text its string property
 * holds.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class Overflow(public val string: String) {
    @SerialName("hidden")
    Hidden("hidden"),

    @SerialName("visible")
    Visible("visible"),

}
