package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles

/**
 * The declared return type fixes the block's element as non-null background properties. The
 * conversion itself happens in toBasicStateStylingBlock.
 */
internal object CloseButtonBackgroundModifier :
    Function1<BasicStateStylingBlock<CloseButtonStyles>, BasicStateStylingBlock<BackgroundStylingProperties>> {
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CloseButtonStyles>,
    ): BasicStateStylingBlock<BackgroundStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CloseButtonBackgroundSelector)
}
