/*
 * Maps a state styling block of toggle button state trigger styles into a block holding only
 * spacing properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonSpacingBlock :
    (BasicStateStylingBlock<ToggleButtonStateTriggerStyle>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * ToggleButtonSpacingSelector puts defaults in place of missing spacing, so the selector never
     * returns null.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>):
        BasicStateStylingBlock<SpacingStylingProperties> =
            ownStyle.toBasicStateStylingBlock(ToggleButtonSpacingSelector)
}
