/*
 * Converts a state-keyed styling block of progress-indicator styles into one of spacing properties
 * by passing it to toBasicStateStylingBlock along with ProgressIndicatorSpacingSelector, which
 * picks the spacing from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ProgressIndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object ProgressIndicatorSpacingModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<SpacingStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<SpacingStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorSpacingSelector)
    }
}
