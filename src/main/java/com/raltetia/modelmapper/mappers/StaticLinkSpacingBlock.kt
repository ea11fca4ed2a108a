/*
 * Maps a state styling block of static link styles into a block holding only spacing properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkSpacingBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * Calls toBasicStateStylingBlock, with StaticLinkSpacingSelector choosing the spacing field.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<SpacingStylingProperties> =
            ownStyle.toBasicStateStylingBlock(StaticLinkSpacingSelector)
}
