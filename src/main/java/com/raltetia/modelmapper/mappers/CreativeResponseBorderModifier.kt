/*
 * Turns a creative-response style block into a border block by passing
 * CreativeResponseBorderSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseBorderModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<BorderStylingProperties?>> {
    /**
     * The block has a nullable element type, unlike CloseButtonBorderModifier's, since this
     * selector passes a null border through instead of supplying defaults.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<BorderStylingProperties?> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseBorderSelector)
}
