/*
 * Maps a state styling block of carousel indicator styles into a block of background properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object ModifierBackgroundBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties> {
    /**
     * Reuses ModifierBackground as the mapping function, so a change to that per-style extraction
     * also changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<BackgroundStylingProperties> = ownStyle.toBasicStateStylingBlock(ModifierBackground)
}
