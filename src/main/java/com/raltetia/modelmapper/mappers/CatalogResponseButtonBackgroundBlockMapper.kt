/*
 * Narrows a catalog response button's state styling block to its background properties, so code
 * that consumes the block sees only that group.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CatalogResponseButtonStyles

internal object CatalogResponseButtonBackgroundBlockMapper :
    (BasicStateStylingBlock<CatalogResponseButtonStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties?> {
    /**
     * Passes CatalogResponseButtonBackgroundSelector to toBasicStateStylingBlock; results stay
     * nullable because the selector returns null for an unset background.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<CatalogResponseButtonStyles>): BasicStateStylingBlock<BackgroundStylingProperties?> {
        return ownStyle.toBasicStateStylingBlock(CatalogResponseButtonBackgroundSelector)
    }
}
