/*
 * Declares a font registry: Compose font families loaded through a Context, plus name-keyed font
 * maps and cached typefaces.
 */
package com.raltetia.common.api

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import java.lang.ref.WeakReference

interface FontFamilyStore {
    fun getAllFontFamilies(context: Context): Map<String, FontFamily>
    var fontNameToFontPostScriptNameMap: Map<String, String>
    var fontFamilyToFonts: Map<String, List<FontItem>>
    /**
     * Typefaces are weakly held, so an entry may read null once it has been collected.
     */
    var partnerTypefaceMap: Map<String, WeakReference<Typeface?>>
}
