package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Conditions that compare an ordered value, such as a breakpoint or a position.
 */
@Serializable
enum class OrderableWhenCondition(val string: String) {
    @SerialName("is") Is("is"),
    @SerialName("is-not") IsNot("is-not"),
    @SerialName("is-below") IsBelow("is-below"),
    @SerialName("is-above") IsAbove("is-above")
}
