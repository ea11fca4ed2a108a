package com.raltetia.roktux

import androidx.compose.ui.text.font.FontFamily

/**
 * How a layout is shown: its colour mode, the view state to restore and report, the partner's
 * fonts by name and whether a modal draws edge to edge.
 */
class RoktUxConfig private constructor(
    val colorMode: ColorMode,
    val viewStateConfig: ViewStateConfig?,
    val composeFontMap: Map<String, FontFamily>,
    val edgeToEdgeDisplay: Boolean,
) {
    /** Collects the settings; each one left unset keeps its default. */
    class Builder {
        private var colorMode = ColorMode.SYSTEM
        private var viewStateConfig: ViewStateConfig? = null
        private var composeFontMap: Map<String, FontFamily> = emptyMap()
        private var edgeToEdgeDisplay = true

        fun colorMode(colorMode: ColorMode) = apply { this.colorMode = colorMode }

        fun viewStateConfig(viewStateConfig: ViewStateConfig) = apply { this.viewStateConfig = viewStateConfig }

        fun composeFontMap(composeFontMap: Map<String, FontFamily>) = apply { this.composeFontMap = composeFontMap }

        fun edgeToEdgeDisplay(edgeToEdgeDisplay: Boolean) = apply { this.edgeToEdgeDisplay = edgeToEdgeDisplay }

        fun build() = RoktUxConfig(colorMode, viewStateConfig, composeFontMap, edgeToEdgeDisplay)
    }

    companion object {
        fun builder() = Builder()
    }
}
