/*
 * Describes a size as either a fixed value or a percentage, serialized as a sealed polymorphic
 * type.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class PeekThroughSize {

    @Serializable
    @SerialName("Fixed")
    public data class Fixed(
        val value: Float,
    ) : PeekThroughSize()

    @Serializable
    @SerialName("Percentage")
    public data class Percentage(
        val value: Float,
    ) : PeekThroughSize()
}
