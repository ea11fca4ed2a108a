/*
 * Convert font style and weight strings into Compose values, matching style case-insensitively and
 * defaulting to Normal and W400 for anything unrecognised.
 */
@file:JvmName("FontFamilyStoreImplKt")

package com.raltetia.core.utilities

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

internal fun transformFontStyle(fontStyle: String): FontStyle =
    when (fontStyle.lowercase()) {
        "italic" -> FontStyle.Italic
        else -> FontStyle.Normal
    }

internal fun transformFontWeight(fontWeight: String): FontWeight {
    return try {
        // Values round down to the hundred, with 0 to 199 giving W100: "650" gives W600, while
        // "1000", "-5" or a non-numeric "bold" give W400.
        when (fontWeight.toInt()) {
            in 0..199 -> FontWeight.W100
            in 200..299 -> FontWeight.W200
            in 300..399 -> FontWeight.W300
            in 400..499 -> FontWeight.W400
            in 500..599 -> FontWeight.W500
            in 600..699 -> FontWeight.W600
            in 700..799 -> FontWeight.W700
            in 800..899 -> FontWeight.W800
            in 900..999 -> FontWeight.W900
            else -> FontWeight.W400
        }
    } catch (e: Exception) {
        FontWeight.W400
    }
}
