/*
 * Narrows a state styling block of RichTextStyle down to its text properties by handing
 * RichTextTextSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.RichTextStyle
import com.raltetia.network.model.TextStylingProperties

/**
 * Retrieve and flatten the Text values in a style
 */
internal object RichTextTextModifier :
    (BasicStateStylingBlock<RichTextStyle>) -> BasicStateStylingBlock<TextStylingProperties> {
    /**
     * Where a rich text style sets no text group, the selector supplies an empty
     * TextStylingProperties, so the result never holds a null text group.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<RichTextStyle>
    ): BasicStateStylingBlock<TextStylingProperties> =
        ownStyle.toBasicStateStylingBlock(RichTextTextSelector)
}
