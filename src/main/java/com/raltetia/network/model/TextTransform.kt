/*
 * Lists the text case transforms; each entry serializes under its SerialName and holds that same
 * text in string.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextTransform(
    val string: String
) {
    @SerialName("capitalize")
    Capitalize("capitalize"),
    @SerialName("uppercase")
    Uppercase("uppercase"),
    @SerialName("lowercase")
    Lowercase("lowercase"),
    @SerialName("none")
    None("none"),
}
