/*
 * Converts a state-keyed styling block of progress-control styles into one of container properties
 * by passing it to toBasicStateStylingBlock along with ProgressControlContainerSelector, which
 * picks the container from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlContainerModifier :
    (BasicStateStylingBlock<ProgressControlStyle>) -> BasicStateStylingBlock<ContainerStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressControlStyle>): BasicStateStylingBlock<ContainerStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressControlContainerSelector)
    }
}
