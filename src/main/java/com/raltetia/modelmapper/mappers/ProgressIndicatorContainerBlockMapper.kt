/*
 * Turns a state-keyed styling block of ProgressIndicatorStyles into one of
 * ContainerStylingProperties, as a function object that other mappers can pass around.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

/**
 * Mapper for extracting Container property blocks from ProgressIndicatorStyles.
 */
internal object ProgressIndicatorContainerBlockMapper : (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * All the work is delegated to toBasicStateStylingBlock, with
     * ProgressIndicatorContainerSelector as the function that picks the container part of each
     * ProgressIndicatorStyles.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(ProgressIndicatorContainerSelector)
}
