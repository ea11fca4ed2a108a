/*
 * Narrows a catalog response button's state styling block to its container properties, so code
 * that consumes the block sees only that group.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

internal object CatalogResponseButtonContainerBlockMapper :
    (BasicStateStylingBlock<CatalogResponseButtonStyles>) -> BasicStateStylingBlock<ContainerStylingProperties?> {
    override fun invoke(ownStyle: BasicStateStylingBlock<CatalogResponseButtonStyles>): BasicStateStylingBlock<ContainerStylingProperties?> {
        // Passes CatalogResponseButtonContainerSelector to toBasicStateStylingBlock; results stay
        // nullable because the selector returns null for an unset container.
        return ownStyle.toBasicStateStylingBlock(CatalogResponseButtonContainerSelector)
    }
}
