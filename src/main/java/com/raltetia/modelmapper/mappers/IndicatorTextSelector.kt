package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.IndicatorStyles
import com.raltetia.network.model.TextStylingProperties

/**
 * Selector to extract text styling properties from IndicatorStyles.
 */
internal object IndicatorTextSelector : (IndicatorStyles) -> TextStylingProperties {
    /**
     * Returns the text block as is. The non-null return type requires the text field to stay
     * non-null.
     */
    override fun invoke(style: IndicatorStyles): TextStylingProperties = style.text ?: TextStylingProperties()
}
