/*
 * Lists four flex alignment values whose serial names equal their string property, so decoded text
 * and string always agree; unknown text fails to decode.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FlexAlignment(val string: String) {
    @SerialName("center")
    Center("center"),

    @SerialName("flex-start")
    FlexStart("flex-start"),

    @SerialName("flex-end")
    FlexEnd("flex-end"),

    @SerialName("stretch")
    Stretch("stretch")
}
