package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.RichTextStyle

/**
 * Maps each state of a rich text style to its Dimension styles
 */
internal object RichTextDimensionModifier :
    (BasicStateStylingBlock<RichTextStyle>) -> BasicStateStylingBlock<DimensionStylingProperties> {
    /**
     * The selector is handed to toBasicStateStylingBlock, so the result keeps the block shape with
     * DimensionStylingProperties values.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<RichTextStyle>
    ): BasicStateStylingBlock<DimensionStylingProperties> =
        ownStyle.toBasicStateStylingBlock(RichTextDimensionSelector)
}
