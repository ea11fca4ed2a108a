/*
 * Converts a state-keyed styling block of progress-indicator styles into one of flex-child
 * properties by passing it to toBasicStateStylingBlock along with
 * ProgressIndicatorFlexChildSelector, which picks the flex-child settings from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorFlexChildModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<FlexChildStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorFlexChildSelector)
    }
}
