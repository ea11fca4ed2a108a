/*
 * Maps a state styling block of carousel indicator styles into a block of container properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object CarouselProgressIndicatorContainerBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * Reuses CarouselProgressIndicatorContainer as the mapping function, so a change to that
     * per-style extraction also changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<ContainerStylingProperties> = ownStyle.toBasicStateStylingBlock(CarouselProgressIndicatorContainer)
}
