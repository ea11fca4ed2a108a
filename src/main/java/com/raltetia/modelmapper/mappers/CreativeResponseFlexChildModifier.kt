/*
 * Turns a creative-response style block into a flex-child block by passing
 * CreativeResponseFlexChildSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CreativeResponseStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CreativeResponseFlexChildModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<FlexChildStylingProperties>> {
    /**
     * The element type is non-null, matching the selector, which returns style.flexChild directly
     * without any fallback value.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<FlexChildStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseFlexChildSelector)
}
