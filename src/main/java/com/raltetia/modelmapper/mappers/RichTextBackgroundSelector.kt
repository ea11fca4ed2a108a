package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.RichTextStyle

/**
 * Returns styles that apply to the background of the Richtext
 */
internal object RichTextBackgroundSelector :
    (RichTextStyle) -> BackgroundStylingProperties {
    /**
     * Returns background as is; yields an empty group when the style sets no background.
     */
    override fun invoke(style: RichTextStyle): BackgroundStylingProperties = style.background ?: BackgroundStylingProperties()
}
