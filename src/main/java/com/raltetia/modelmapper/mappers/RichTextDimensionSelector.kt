package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.RichTextStyle

/**
 * Returns the Dimension styles of a rich text style
 */
internal object RichTextDimensionSelector :
    (RichTextStyle) -> DimensionStylingProperties {
    /**
     * Used by RichTextDimensionModifier; yields an empty group when the style sets no dimension.
     */
    override fun invoke(style: RichTextStyle): DimensionStylingProperties = style.dimension ?: DimensionStylingProperties()
}
