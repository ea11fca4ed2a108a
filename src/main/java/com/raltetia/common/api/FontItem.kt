package com.raltetia.common.api

import v1.FontStyle
import v1.FontWeight

/**
 * One entry in the per-family lists that getFontFamilyToFonts returns.
 */
data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle
)
