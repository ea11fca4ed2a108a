/*
 * Turns a close-button style block into a border block by passing CloseButtonBorderSelector to
 * toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CloseButtonStyles

internal object CloseButtonBorderModifier :
    Function1<BasicStateStylingBlock<CloseButtonStyles>, BasicStateStylingBlock<BorderStylingProperties>> {
    /**
     * The result block holds non-null border properties because the selector substitutes default
     * BorderStylingProperties whenever a style has no border.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CloseButtonStyles>,
    ): BasicStateStylingBlock<BorderStylingProperties> =
        ownStyle.toBasicStateStylingBlock(selector = CloseButtonBorderSelector)
}
