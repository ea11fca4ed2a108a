/*
 * Narrows a catalog response button's state styling block to its dimension properties, so code
 * that consumes the block sees only that group.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CatalogResponseButtonDimensionBlockMapper :
    (BasicStateStylingBlock<CatalogResponseButtonStyles>) -> BasicStateStylingBlock<DimensionStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CatalogResponseButtonStyles>): BasicStateStylingBlock<DimensionStylingProperties?> {
        // Passes CatalogResponseButtonDimensionSelector to toBasicStateStylingBlock; results stay
        // nullable because the selector returns null for an unset dimension.
        return ownStyle.toBasicStateStylingBlock(CatalogResponseButtonDimensionSelector)
    }
}
