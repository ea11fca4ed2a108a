/*
 * Maps a state styling block of catalog response button styles into a block of flex-child
 * properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties

internal object CatalogResponseButtonFlexChildBlock :
    (BasicStateStylingBlock<com.raltetia.network.model.CatalogResponseButtonStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * Goes through CatalogResponseButtonFlexChild, so a style whose flexChild is null still gives
     * a default, never null.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<com.raltetia.network.model.CatalogResponseButtonStyles>,
    ): BasicStateStylingBlock<FlexChildStylingProperties> = ownStyle.toBasicStateStylingBlock(CatalogResponseButtonFlexChild)
}
