/*
 * Maps a state styling block of toggle button state trigger styles into a block holding only flex
 * child properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonFlexChildBlock :
    (BasicStateStylingBlock<ToggleButtonStateTriggerStyle>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * ToggleButtonFlexChildSelector puts defaults in place of missing flex child properties, so
     * the selector never returns null.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>):
        BasicStateStylingBlock<FlexChildStylingProperties> = ownStyle.toBasicStateStylingBlock(ToggleButtonFlexChildSelector)
}
