/*
 * Maps a state styling block of static link styles into a block holding only container properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkContainerBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * Has the same result type as StaticLinkOwnContainerBlock, and both selectors read the
     * container field.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<ContainerStylingProperties> =
            ownStyle.toBasicStateStylingBlock(StaticLinkContainerSelector)
}
