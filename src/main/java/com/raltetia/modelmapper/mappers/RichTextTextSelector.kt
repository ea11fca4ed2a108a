package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.RichTextStyle
import com.raltetia.network.model.TextStylingProperties

internal object RichTextTextSelector : (RichTextStyle) -> TextStylingProperties {
    /**
     * Used by RichTextTextModifier; returns the text styling unchanged, or an empty group when unset.
     */
    override fun invoke(style: RichTextStyle): TextStylingProperties {
        return style.text ?: TextStylingProperties()
    }
}
