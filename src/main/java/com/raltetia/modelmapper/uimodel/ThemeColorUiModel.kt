/*
 * Holds light and dark color strings plus a mutable dark-mode flag.
 */
package com.raltetia.modelmapper.uimodel

public data class ThemeColorUiModel(
    val light: String? = null,
    val dark: String? = null,
    var isDarkModeEnabled: Boolean = false
)
