/*
 * Maps a state styling block of toggle button state trigger styles into a block holding only
 * container properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonContainerBlock :
    (BasicStateStylingBlock<ToggleButtonStateTriggerStyle>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * ToggleButtonContainerSelector puts defaults in place of a missing container, so the selector
     * never returns null.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>):
        BasicStateStylingBlock<ContainerStylingProperties> =
            ownStyle.toBasicStateStylingBlock(ToggleButtonContainerSelector)
}
