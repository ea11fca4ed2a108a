package com.raltetia.common.api

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import java.lang.ref.WeakReference

interface FontFamilyStore {
    fun getAllFontFamilies(context: Context): Map<String, FontFamily>
    fun getFontNameToFontPostScriptNameMap(): Map<String, String>
    fun setFontNameToFontPostScriptNameMap(value: Map<String, String>)
    fun getFontFamilyToFonts(): Map<String, List<FontItem>>
    fun setFontFamilyToFonts(value: Map<String, List<FontItem>>)
    /**
     * References are weak, so a typeface may be collected and get() may return null.
     */
    fun getPartnerTypefaceMap(): Map<String, WeakReference<Typeface>>
    fun setPartnerTypefaceMap(value: Map<String, WeakReference<Typeface>>)
}
