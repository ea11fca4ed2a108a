package com.raltetia.modelmapper.uimodel

import b2.a_2
import b2.i_2
import b2.j_2
import v0.l1_2
import v1.b0_2

/**
 * Every property defaults to null, so a style can be built with only the fields it sets. Data
 * class equality compares all thirteen.
 */
public data class TextStylingUiProperties(
    override val textColor: ThemeColorUiModel? = null,
    override val textColorState: l1_2? = null,
    override val fontSize: Float? = null,
    override val fontFamily: String? = null,
    override val fontWeight: Int? = null,
    override val lineHeight: Float? = null,
    override val horizontalTextAlign: i_2? = null,
    override val baselineTextAlign: a_2? = null,
    override val fontStyle: b0_2? = null,
    override val textTransform: TextUiTransform? = null,
    override val letterSpacing: Float? = null,
    override val textDecoration: j_2? = null,
    override val lineLimit: Int? = null,
) : BaseTextStylingUiProperties
