package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.RichTextStyle

/**
 * Maps each state of a rich text style to its FlexChild styles
 */
internal object RichTextFlexChildModifier :
    (BasicStateStylingBlock<RichTextStyle>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * The selector is handed to toBasicStateStylingBlock, so the result keeps the block shape with
     * FlexChildStylingProperties values.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<RichTextStyle>
    ): BasicStateStylingBlock<FlexChildStylingProperties> =
        ownStyle.toBasicStateStylingBlock(RichTextFlexChildSelector)
}
