package com.raltetia.modelmapper.uimodel

import b2.a_2
import b2.i_2
import b2.j_2
import v0.l1_2
import v1.b0_2

/**
 * fontFamily, textTransform and textDecoration are non-null; most other styling values are
 * nullable and may be absent.
 */
interface BaseTextStylingUiProperties {
    val textTransform: TextUiTransform
    val textColor: ThemeColorUiModel
    val textColorState: l1_2?
    val fontWeight: Int?
    val fontSize: Float?
    val fontFamily: String
    val lineHeight: Float?
    val fontStyle: b0_2?
    val textDecoration: j_2
    val letterSpacing: Float?
    val lineLimit: Int?
    val horizontalTextAlign: i_2?
    val baselineTextAlign: a_2?
}
