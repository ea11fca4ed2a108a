/*
 * Narrows a close button's state styling block to its container properties by passing
 * CloseButtonContainerSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

internal object CloseButtonContainerBlockMapper :
    (BasicStateStylingBlock<CloseButtonStyles>) -> BasicStateStylingBlock<ContainerStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CloseButtonStyles>): BasicStateStylingBlock<ContainerStylingProperties?> {
        // That selector puts an empty ContainerStylingProperties in place of a missing container,
        // so it never yields null, though the result type stays nullable.
        return ownStyle.toBasicStateStylingBlock(CloseButtonContainerSelector)
    }
}
