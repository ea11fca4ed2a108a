package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.TextStylingProperties

/**
 * Maps each state of the link style through the link selector.
 */
internal object RichTextLinkModifier :
    (BasicStateStylingBlock<TextStylingProperties>) -> BasicStateStylingBlock<TextStylingProperties> {
    /**
     * Input and output are both TextStylingProperties blocks; the conversion is driven only by
     * RichTextLinkSelector.
     */
    override fun invoke(
        linkStyle: BasicStateStylingBlock<TextStylingProperties>
    ): BasicStateStylingBlock<TextStylingProperties> =
        linkStyle.toBasicStateStylingBlock(RichTextLinkSelector)
}
