/*
 * Narrows a catalog response button's state styling block to its spacing properties, with
 * CatalogResponseButtonSpacingSelector picking the group.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object CatalogResponseButtonSpacingBlockMapper :
    (BasicStateStylingBlock<CatalogResponseButtonStyles>) -> BasicStateStylingBlock<SpacingStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CatalogResponseButtonStyles>): BasicStateStylingBlock<SpacingStylingProperties?> {
        // Results stay nullable because the selector returns the style's spacing unchanged, which
        // includes null.
        return ownStyle.toBasicStateStylingBlock(CatalogResponseButtonSpacingSelector)
    }
}
