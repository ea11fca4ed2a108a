/*
 * Maps a state styling block of static link styles into a block holding only flex child
 * properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkFlexChildBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * Calls toBasicStateStylingBlock, with StaticLinkFlexChildSelector choosing the flex child
     * properties.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<FlexChildStylingProperties> =
            ownStyle.toBasicStateStylingBlock(StaticLinkFlexChildSelector)
}
