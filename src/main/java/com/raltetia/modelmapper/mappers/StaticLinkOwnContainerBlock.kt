/*
 * Maps a state styling block of static link styles into a block holding only container properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkOwnContainerBlock :
    (BasicStateStylingBlock<StaticLinkStyles>) -> BasicStateStylingBlock<ContainerStylingProperties> {
    /**
     * Its selector reads the same container field as StaticLinkContainerSelector, so this block
     * and StaticLinkContainerBlock draw on equal inputs.
     */
    override fun invoke(ownStyle: BasicStateStylingBlock<StaticLinkStyles>):
        BasicStateStylingBlock<ContainerStylingProperties> = ownStyle.toBasicStateStylingBlock(StaticLinkOwnContainerSelector)
}
