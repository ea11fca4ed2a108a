/*
 * Lists the layout display presets; each constant serializes under its SerialName and carries the
 * same text in its string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutDisplayPreset(val string: String) {
    /**
     * Decoding matches the SerialName text, not the constant name.
     */
    @SerialName("FULLSCREEN")
    FullScreen("FULLSCREEN"),

    @SerialName("EMBEDDED")
    Embedded("EMBEDDED"),

    @SerialName("BOTTOMSHEET")
    BottomSheet("BOTTOMSHEET"),
    ;
}
