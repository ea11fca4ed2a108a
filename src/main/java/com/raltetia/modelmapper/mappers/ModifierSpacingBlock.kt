/*
 * Maps a state styling block of carousel indicator styles into a block of spacing properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object ModifierSpacingBlock :
    (BasicStateStylingBlock<DataImageCarouselIndicatorStyles>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * Reuses ModifierSpacing as the mapping function, so a change to that per-style extraction
     * also changes this result.
     */
    override operator fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageCarouselIndicatorStyles>,
    ): BasicStateStylingBlock<SpacingStylingProperties> = ownStyle.toBasicStateStylingBlock(ModifierSpacing)
}
