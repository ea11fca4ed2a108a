/*
 * Turns a state-keyed styling block of IndicatorStyles into one of FlexChildStylingProperties, as
 * a function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting FlexChild property blocks from IndicatorStyles.
 */
internal object IndicatorFlexChildBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorFlexChildSelector as
     * the function that picks the flexChild part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<FlexChildStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorFlexChildSelector)
}
