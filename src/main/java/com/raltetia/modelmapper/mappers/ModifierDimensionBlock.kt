/*
 * Maps a state styling block of carousel indicator styles into a block of dimension properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object ModifierDimensionBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<DimensionStylingProperties> {
    /**
     * Reuses ModifierDimension as the mapping function, so a change to that per-style extraction
     * also changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<DimensionStylingProperties> = ownStyle.toBasicStateStylingBlock(ModifierDimension)
}
