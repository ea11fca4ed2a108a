/*
 * Turns a creative-response style block into a container block by passing
 * CreativeResponseContainerSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseContainerModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<ContainerStylingProperties>> {
    /**
     * Its selector reads the same style.container field as CreativeResponseOwnContainerSelector,
     * so this modifier and CreativeResponseOwnContainerModifier build from identical data.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseContainerSelector)
}
