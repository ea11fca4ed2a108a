/*
 * Maps a state styling block of carousel indicator styles into a block of border properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object ModifierBorderBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {
    /**
     * Reuses ModifierBorder as the mapping function, so a change to that per-style extraction also
     * changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<BorderStylingProperties> = ownStyle.toBasicStateStylingBlock(ModifierBorder)
}
