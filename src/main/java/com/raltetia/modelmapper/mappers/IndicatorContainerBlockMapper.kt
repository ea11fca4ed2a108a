/*
 * Turns a state-keyed styling block of IndicatorStyles into one of ContainerStylingProperties, as
 * a function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting Container property blocks from IndicatorStyles.
 */
internal object IndicatorContainerBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with IndicatorContainerSelector as
     * the function that picks the container part.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorContainerSelector)
}
