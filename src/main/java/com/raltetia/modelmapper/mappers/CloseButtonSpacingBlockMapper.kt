/*
 * Narrows a close button's state styling block to its spacing properties by passing
 * CloseButtonSpacingSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object CloseButtonSpacingBlockMapper :
    (BasicStateStylingBlock<CloseButtonStyles>) -> BasicStateStylingBlock<SpacingStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CloseButtonStyles>): BasicStateStylingBlock<SpacingStylingProperties?> {
        // Results stay nullable because the selector returns the spacing group unchanged, so an
        // unset spacing stays null.
        return ownStyle.toBasicStateStylingBlock(CloseButtonSpacingSelector)
    }
}
