/*
 * Turns a state-keyed styling block of IndicatorStyles into one of TextStylingProperties, as a
 * function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.IndicatorStyles
import com.raltetia.network.model.TextStylingProperties

/**
 * Mapper that extracts text styling blocks from IndicatorStyles.
 */
internal object IndicatorTextBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<TextStylingProperties> {
    /**
     * Here the parameter is named indicatorStyles, but it is the same state block the sibling
     * mappers call ownStyle, and IndicatorTextSelector picks its text part.
     */
    override fun invoke(indicatorStyles: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<TextStylingProperties> =
        indicatorStyles.toBasicStateStylingBlock(IndicatorTextSelector)
}
