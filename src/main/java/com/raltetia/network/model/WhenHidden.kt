/*
 * Serializable hiding modes: SerialName sets each constant's encoded form, and each constant's
 * string repeats that same value.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class WhenHidden(val string: String) {
    @SerialName("visually")
    Visually("visually"),
    @SerialName("functionally")
    Functionally("functionally")
}
