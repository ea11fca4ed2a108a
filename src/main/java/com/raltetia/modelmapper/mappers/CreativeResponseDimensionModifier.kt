/*
 * Turns a creative-response style block into a dimension block by passing
 * CreativeResponseDimensionSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CreativeResponseStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CreativeResponseDimensionModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<DimensionStylingProperties>> {
    /**
     * The element type is non-null, matching the selector, which returns style.dimension directly
     * without any fallback value.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<DimensionStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseDimensionSelector)
}
