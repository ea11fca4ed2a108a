/*
 * Turns a state-keyed styling block of IndicatorStyles into one of BackgroundStylingProperties, as
 * a function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting Background property blocks from IndicatorStyles.
 */
internal object IndicatorBackgroundBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorBackgroundSelector as
     * the function that picks the background part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<BackgroundStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorBackgroundSelector)
}
