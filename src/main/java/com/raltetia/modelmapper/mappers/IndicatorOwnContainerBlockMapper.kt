/*
 * Turns a state-keyed styling block of IndicatorStyles into one of ContainerStylingProperties,
 * using IndicatorOwnContainerSelector rather than IndicatorContainerSelector, though both read the
 * same field.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Mapper for extracting Container property blocks from IndicatorStyles.
 */
internal object IndicatorOwnContainerBlockMapper : (BasicStateStylingBlock<IndicatorStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, so the result matches what
     * IndicatorContainerBlockMapper gives for the same input.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<IndicatorStyles>): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(IndicatorOwnContainerSelector)
}
