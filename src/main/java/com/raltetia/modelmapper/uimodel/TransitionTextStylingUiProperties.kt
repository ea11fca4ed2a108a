/*
 * Holds text styling where ten properties are delegated to Compose State objects, so each read
 * fetches the state's current value and, during composition, records a dependency on it, while
 * colour, font family and transform stay fixed at construction.
 */
package com.raltetia.modelmapper.uimodel

import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle

class TransitionTextStylingUiProperties(
    override val textColor: ThemeColorUiModel? = null,
    override val fontFamily: String? = null,
    override val textTransform: TextUiTransform? = null,
    fontWeight: State<Int?>,
    textColorState: State<Color?>,
    fontSize: State<Float?>,
    lineHeight: State<Float?>,
    horizontalTextAlign: State<TextAlign?>,
    baselineTextAlign: State<BaselineShift?>,
    fontStyle: State<FontStyle?>,
    letterSpacing: State<Float?>,
    textDecoration: State<TextDecoration>,
    lineLimit: State<Int?>
) : BaseTextStylingUiProperties {
    /**
     * The `by` delegation relies on the imported getValue extension; nothing is cached, so later
     * writes to the state show up on the next read.
     */
    override val fontWeight: Int? by fontWeight
    override val textColorState: Color? by textColorState
    override val fontSize: Float? by fontSize
    override val lineHeight: Float? by lineHeight
    override val horizontalTextAlign: TextAlign? by horizontalTextAlign
    override val baselineTextAlign: BaselineShift? by baselineTextAlign
    override val fontStyle: FontStyle? by fontStyle
    override val letterSpacing: Float? by letterSpacing
    /**
     * Unlike its siblings, the decoration state is non-null.
     */
    override val textDecoration: TextDecoration by textDecoration
    override val lineLimit: Int? by lineLimit
}
