/*
 * Turns a creative-response style block into a background block by passing
 * CreativeResponseBackgroundSelector to toBasicStateStylingBlock, which builds the result.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseBackgroundModifier :
    Function1<BasicStateStylingBlock<CreativeResponseStyles>, BasicStateStylingBlock<BackgroundStylingProperties?>> {
    /**
     * The block keeps nullable properties because the selector returns style.background unchanged
     * and fills in no default for a missing background.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<CreativeResponseStyles>,
    ): BasicStateStylingBlock<BackgroundStylingProperties?> =
        ownStyle.toBasicStateStylingBlock(selector = CreativeResponseBackgroundSelector)
}
