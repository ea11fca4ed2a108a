/*
 * Turns a close-button style block into a container block by passing CloseButtonContainerSelector
 * to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

internal object CloseButtonContainerModifier :
    Function1<BasicStateStylingBlock<CloseButtonStyles>, BasicStateStylingBlock<ContainerStylingProperties>> {
    /**
     * The result block is typed with non-null ContainerStylingProperties, unlike the close-button
     * background modifier, whose block allows null entries.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CloseButtonStyles>,
    ): BasicStateStylingBlock<ContainerStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CloseButtonContainerSelector)
}
