/*
 * Serializable direction with Forward and Backward values, each carrying an identical string
 * property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProgressionDirection(val string: String) {
    @SerialName("Forward")
    Forward("Forward"),

    @SerialName("Backward")
    Backward("Backward")
}
