/*
 * Turns a state-keyed styling block of IndicatorStyles into one of DimensionStylingProperties, as
 * a function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting Dimension property blocks from IndicatorStyles.
 */
internal object IndicatorDimensionBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<DimensionStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorDimensionSelector as
     * the function that picks the dimension part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<DimensionStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorDimensionSelector)
}
