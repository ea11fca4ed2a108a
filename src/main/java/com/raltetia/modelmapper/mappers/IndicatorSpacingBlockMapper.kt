/*
 * Turns a state-keyed styling block of IndicatorStyles into one of SpacingStylingProperties, as a
 * function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.IndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Mapper for extracting Spacing property blocks from IndicatorStyles.
 */
internal object IndicatorSpacingBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorSpacingSelector as the
     * function that picks the spacing part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<SpacingStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorSpacingSelector)
}
