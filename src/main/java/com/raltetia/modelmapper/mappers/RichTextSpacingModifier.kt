package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.RichTextStyle
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Maps each state of a rich text style to its Spacing styles
 */
internal object RichTextSpacingModifier :
    (BasicStateStylingBlock<RichTextStyle>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * The selector is handed to toBasicStateStylingBlock, so the result keeps the block shape with
     * SpacingStylingProperties.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<RichTextStyle>
    ): BasicStateStylingBlock<SpacingStylingProperties> =
        ownStyle.toBasicStateStylingBlock(RichTextSpacingSelector)
}
