/*
 * Builds Compose font families from font files in the app's private folder, each file looked up by
 * its postscript name. Families come from two maps the caller assigns: fontFamilyToFonts gives one
 * multi-font family per family name, and fontNameToFontPostScriptNameMap gives one single-font
 * family per postscript name.
 */
package com.raltetia.core.utilities

import android.content.Context
import android.graphics.Typeface
import com.raltetia.common.api.FontFamilyStore
import com.raltetia.common.api.FontItem
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import java.lang.ref.WeakReference

internal class FontFamilyStoreImpl(
    private val fontFilePathMap: Map<String, String>
) : FontFamilyStore {

    private val fontFamilyMap = mutableMapOf<String, FontFamily>()

    /**
     * Weak references to partner typefaces
     */
    override var partnerTypefaceMap: Map<String, WeakReference<Typeface?>> = emptyMap()

    /**
     * A map of font name to its font postscript name
     */
    override var fontNameToFontPostScriptNameMap: Map<String, String> = emptyMap()

    /**
     * Mapping between fontFamily and List of FontItem
     */
    override var fontFamilyToFonts: Map<String, List<FontItem>> = emptyMap()

    /**
     * Provided a Context will generate a map of fontFamilies
     */
    override fun getAllFontFamilies(context: Context): Map<String, FontFamily> {
        val generatedFontFamilyMap =
            fontFamilyToFonts.mapValues { (_, fontItemList) ->
                try {
                    // Fonts that throw while being built are dropped, so a family can hold fewer
                    // fonts than listed; if building the family throws, FontFamily.Default
                    // replaces it.
                    FontFamily(fontItemList.mapNotNull {
                        try {
                            val file = context.getFilePrivate(it.fontPostscriptName)
                            Font(file, it.fontWeight, it.fontStyle)
                        } catch (e: Exception) {
                            null
                        }
                    })
                } catch (e: Exception) {
                    FontFamily.Default
                }
            }

        // Entries that throw are skipped, and duplicate postscript names collapse to one entry in
        // the final map.
        val fontPostscriptNameFontFamilyMap =
            fontNameToFontPostScriptNameMap.mapNotNull { (_, fontPostscriptName) ->
                try {
                    fontPostscriptName to FontFamily(
                        Font(
                            context.getFilePrivate(fontPostscriptName)
                        )
                    )
                } catch (e: Exception) {
                    null
                }
            }.toList()

        // Later pairs win, so a postscript name equal to a family name replaces that family.
        return generatedFontFamilyMap + fontPostscriptNameFontFamilyMap
    }
}
