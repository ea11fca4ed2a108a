/*
 * Holds one configured font's name, URL, style, weight and optional PostScript name. Equality and
 * hashing are written by hand: equals compares all five fields, while the hash uses only the
 * style's class.
 */
package com.raltetia.core.model.init

internal data class FontItemModel(
    val fontName: String,
    val fontUrl: String,
    val fontStyle: FontItemStyleModel,
    val fontWeight: String,
    val fontPostScriptName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any other runtime class fails here, before the cast below.
        if (javaClass != other?.javaClass) return false

        other as FontItemModel

        if (fontName != other.fontName) return false
        if (fontUrl != other.fontUrl) return false
        if (fontStyle != other.fontStyle) return false
        if (fontWeight != other.fontWeight) return false
        if (fontPostScriptName != other.fontPostScriptName) return false

        return true
    }

    // The style contributes only its class name to the hash
    override fun hashCode(): Int {
        var result = fontName.hashCode()
        result = 31 * result + fontUrl.hashCode()
        result = 31 * result + fontWeight.hashCode()
        // A null PostScript name adds 0, so the running hash is just multiplied by 31.
        result = 31 * result + (fontPostScriptName?.hashCode() ?: 0)
        result = 31 * result + fontStyle.javaClass.toString().hashCode()
        return result
    }
}
