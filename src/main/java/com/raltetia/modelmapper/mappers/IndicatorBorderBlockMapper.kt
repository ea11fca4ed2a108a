/*
 * Turns a state-keyed styling block of IndicatorStyles into one of BorderStylingProperties, as a
 * function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting Border property blocks from IndicatorStyles.
 */
internal object IndicatorBorderBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorBorderSelector as the
     * function that picks the border part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<BorderStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorBorderSelector)
}
