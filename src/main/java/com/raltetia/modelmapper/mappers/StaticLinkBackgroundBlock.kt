/*
 * Maps a state styling block of static link styles into a block holding only background
 * properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkBackgroundBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties> {
    /**
     * StaticLinkBackgroundSelector chooses the field, and toBasicStateStylingBlock builds the
     * result with it.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<BackgroundStylingProperties> = ownStyle.toBasicStateStylingBlock(StaticLinkBackgroundSelector)
}
