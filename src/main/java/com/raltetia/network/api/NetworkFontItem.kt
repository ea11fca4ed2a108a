package com.raltetia.network.api

import kotlinx.serialization.Serializable

/**
 * Represents a font item.
 */
@Serializable
data class NetworkFontItem(
    /**
     * The family name of the font.
     */
    val fontName: String,

    /**
     * The URL of the font file.
     */
    val fontUrl: String,

    /**
     * The style of the font. Can be Normal, Bold or Italic. Defaults to Normal.
     */
    val fontStyle: NetworkFontItemStyle? = NetworkFontItemStyle.Normal,

    /**
     * The weight of the font. Defaults to "0".
     */
    val fontWeight: String = "0",

    /**
     * The PostScript name of the font.
     */
    val fontPostScriptName: String? = null,
)
