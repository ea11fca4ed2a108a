package com.raltetia.modelmapper.uimodel

import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle

/**
 * Every styling value is nullable and may be absent; a transition's text decoration is always set.
 */
interface BaseTextStylingUiProperties {
    val textTransform: TextUiTransform?
    val textColor: ThemeColorUiModel?
    val textColorState: Color?
    val fontWeight: Int?
    val fontSize: Float?
    val fontFamily: String?
    val lineHeight: Float?
    val fontStyle: FontStyle?
    val textDecoration: TextDecoration?
    val letterSpacing: Float?
    val lineLimit: Int?
    val horizontalTextAlign: TextAlign?
    val baselineTextAlign: BaselineShift?
}
