/*
 * Narrows a close button's state styling block to its dimension properties by passing
 * CloseButtonDimensionSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CloseButtonDimensionBlockMapper :
    (BasicStateStylingBlock<CloseButtonStyles>) -> BasicStateStylingBlock<DimensionStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CloseButtonStyles>): BasicStateStylingBlock<DimensionStylingProperties?> {
        // Results stay nullable because the selector returns the dimension group unchanged, so an
        // unset dimension stays null.
        return ownStyle.toBasicStateStylingBlock(CloseButtonDimensionSelector)
    }
}
