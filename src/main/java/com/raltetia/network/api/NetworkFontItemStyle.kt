package com.raltetia.network.api

import kotlinx.serialization.Serializable

/**
 * Represents the style of a font.
 */
@Serializable
enum class NetworkFontItemStyle {
    /**
     * Constant names are the serialized values, so renaming one breaks decoding.
     */
    Normal,
    Bold,
    Italic,
}
