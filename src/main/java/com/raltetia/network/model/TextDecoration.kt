/*
 * Serializable text decoration options; each serial name equals the constant's string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextDecoration(val string: String) {
    @SerialName("underline")
    Underline("underline"),

    /**
     * The hyphenated serial form differs from the Kotlin constant name.
     */
    @SerialName("strike-through")
    StrikeThrough("strike-through"),

    @SerialName("none")
    None("none")
}
