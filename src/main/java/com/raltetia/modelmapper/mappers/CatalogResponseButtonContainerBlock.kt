/*
 * Maps a state styling block of catalog response button styles into a block of container
 * properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties

internal object CatalogResponseButtonContainerBlock :
    (BasicStateStylingBlock<com.raltetia.network.model.CatalogResponseButtonStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * Goes through CatalogResponseButtonContainer, so a style whose container is null still gives
     * a default, never null.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<com.raltetia.network.model.CatalogResponseButtonStyles>,
    ): BasicStateStylingBlock<ContainerStylingProperties> = ownStyle.toBasicStateStylingBlock(CatalogResponseButtonContainer)
}
