package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.RichTextStyle

/**
 * Returns the FlexChild styles of a rich text style
 */
internal object RichTextFlexChildSelector :
    (RichTextStyle) -> FlexChildStylingProperties {
    /**
     * Used by RichTextFlexChildModifier; yields an empty group when the style sets no flexChild.
     */
    override fun invoke(style: RichTextStyle): FlexChildStylingProperties = style.flexChild ?: FlexChildStylingProperties()
}
