/*
 * Maps a state styling block of carousel indicator styles into a block of flex-child properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CarouselProgressIndicatorFlexChildBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * Reuses CarouselProgressIndicatorFlexChild as the mapping function, so a change to that
     * per-style extraction also changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<FlexChildStylingProperties> = ownStyle.toBasicStateStylingBlock(CarouselProgressIndicatorFlexChild)
}
