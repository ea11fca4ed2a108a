package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.RichTextStyle
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Returns the Spacing styles of a rich text style
 */
internal object RichTextSpacingSelector : (RichTextStyle) -> SpacingStylingProperties {
    /**
     * Used by RichTextSpacingModifier; yields an empty group when the style sets no spacing.
     */
    override fun invoke(style: RichTextStyle): SpacingStylingProperties = style.spacing ?: SpacingStylingProperties()
}
