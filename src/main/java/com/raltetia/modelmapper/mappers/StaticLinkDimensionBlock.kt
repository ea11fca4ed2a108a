/*
 * Maps a state styling block of static link styles into a block holding only dimension properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkDimensionBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<DimensionStylingProperties> {
    /**
     * Calls toBasicStateStylingBlock, with StaticLinkDimensionSelector choosing the dimension
     * field.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<DimensionStylingProperties> =
            ownStyle.toBasicStateStylingBlock(StaticLinkDimensionSelector)
}
