package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CloseButtonStyles

/**
 * Each state's background properties as the selector gives them, null where the style has none.
 * The conversion itself happens in toBasicStateStylingBlock.
 */
internal object CloseButtonBackgroundModifier :
    Function1<BasicStateStylingBlock<CloseButtonStyles>, BasicStateStylingBlock<BackgroundStylingProperties?>> {
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CloseButtonStyles>,
    ): BasicStateStylingBlock<BackgroundStylingProperties?> =
        ownStyle.toBasicStateStylingBlock(selector = CloseButtonBackgroundSelector)
}
