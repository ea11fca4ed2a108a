/*
 * Maps a state styling block of static link styles into a block holding only border properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkBorderBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {
    /**
     * Calls toBasicStateStylingBlock with StaticLinkBorderSelector, which decides which field is
     * taken.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<BorderStylingProperties> = ownStyle.toBasicStateStylingBlock(StaticLinkBorderSelector)
}
