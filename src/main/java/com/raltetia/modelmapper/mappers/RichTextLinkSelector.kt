package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.TextStylingProperties

/**
 * A link's style already is text styling, so each state is kept as it is.
 */
internal object RichTextLinkSelector : (TextStylingProperties) -> TextStylingProperties {
    override fun invoke(style: TextStylingProperties): TextStylingProperties = style
}
