/*
 * Composition locals giving composables a LayoutComponent and a FontFamilyProvider.
 */
package com.raltetia.roktux.di.layout

import androidx.compose.runtime.compositionLocalOf

val LocalLayoutComponent = compositionLocalOf<LayoutComponent> {
    // Reading either local without a provider above it throws IllegalStateException.
    error("No app provider found!")
}

val LocalFontFamilyProvider = compositionLocalOf<FontFamilyProvider> {
    error("No FontFamily found!")
}
