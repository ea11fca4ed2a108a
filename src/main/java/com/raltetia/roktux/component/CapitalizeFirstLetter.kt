/*
 * Title-cases a lowercase first character in the default locale and copies the rest unchanged;
 * empty input yields an empty string.
 */
package com.raltetia.roktux.component

import java.util.Locale

private object CapitalizeFirstLetter : (String) -> CharSequence {
    override fun invoke(text: String) = buildString(text.length) {
        for (i in text.indices) {
            val c = text[i]
            append(if (i == 0 && c.isLowerCase()) c.titlecase(Locale.getDefault()) else "$c")
        }
    }
}
