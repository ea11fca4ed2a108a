package com.raltetia.core.model.init

/**
 * A font's style as the init response gives it (Normal, Bold or Italic); value is the style's name.
 */
internal enum class FontItemStyleModel(val value: String) {
    Normal("normal"),
    Bold("bold"),
    Italic("italic"),
}
