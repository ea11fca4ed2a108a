/*
 * Narrows a close button's state styling block to its flex child properties by passing
 * CloseButtonFlexChildSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CloseButtonFlexChildBlockMapper :
    (BasicStateStylingBlock<CloseButtonStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CloseButtonStyles>): BasicStateStylingBlock<FlexChildStylingProperties?> {
        // Results stay nullable because the selector returns the flex child group unchanged, so an
        // unset group stays null.
        return ownStyle.toBasicStateStylingBlock(CloseButtonFlexChildSelector)
    }
}
