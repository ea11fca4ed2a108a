/*
 * Turns a creative-response style block into a container block by passing
 * CreativeResponseOwnContainerSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseOwnContainerModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<ContainerStylingProperties>> {
    /**
     * The selector reads style.container exactly as CreativeResponseContainerSelector does, so
     * this modifier and CreativeResponseContainerModifier are given the same input.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseOwnContainerSelector)
}
