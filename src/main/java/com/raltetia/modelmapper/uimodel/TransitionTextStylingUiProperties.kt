package com.raltetia.modelmapper.uimodel

import b2.TextDecoration
import b2.a_2
import b2.i_2
import e0.State
import v0.l1_2
import v1.FontStyle

/**
 * Only the first three properties hold fixed values. The rest take a State so they can change
 * after construction.
 */
class TransitionTextStylingUiProperties(
    override val textColor: ThemeColorUiModel? = null,
    override val fontFamily: String? = null,
    override val textTransform: TextUiTransform? = null,
    fontWeight: State<Int?>,
    textColorState: State<l1_2?>,
    fontSize: State<Float?>,
    lineHeight: State<Float?>,
    horizontalTextAlign: State<i_2?>,
    baselineTextAlign: State<a_2?>,
    fontStyle: State<FontStyle?>,
    letterSpacing: State<Float?>,
    textDecoration: State<TextDecoration>,
    lineLimit: State<Int?>
) : BaseTextStylingUiProperties {
    /**
     * Each read goes through its State, so it returns the current value rather than one captured
     * at construction. Only textDecoration is non-null.
     */
    override val fontWeight: Int? by fontWeight
    override val textColorState: l1_2? by textColorState
    override val fontSize: Float? by fontSize
    override val lineHeight: Float? by lineHeight
    override val horizontalTextAlign: i_2? by horizontalTextAlign
    override val baselineTextAlign: a_2? by baselineTextAlign
    override val fontStyle: FontStyle? by fontStyle
    override val letterSpacing: Float? by letterSpacing
    override val textDecoration: TextDecoration by textDecoration
    override val lineLimit: Int? by lineLimit
}
