/*
 * Narrows a catalog response button's state styling block to its border properties, with
 * CatalogResponseButtonBorderSelector picking the group.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CatalogResponseButtonStyles

internal object CatalogResponseButtonBorderBlockMapper :
    (BasicStateStylingBlock<CatalogResponseButtonStyles>) -> BasicStateStylingBlock<BorderStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CatalogResponseButtonStyles>): BasicStateStylingBlock<BorderStylingProperties?> {
        // Results stay nullable because the selector returns the style's border unchanged, which
        // includes null.
        return ownStyle.toBasicStateStylingBlock(CatalogResponseButtonBorderSelector)
    }
}
