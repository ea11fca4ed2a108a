/*
 * Converts a state-keyed styling block of progress-indicator styles into one of container
 * properties by passing it to toBasicStateStylingBlock along with
 * ProgressIndicatorContainerSelector, which picks the container from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorContainerModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<ContainerStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorContainerSelector)
    }
}
