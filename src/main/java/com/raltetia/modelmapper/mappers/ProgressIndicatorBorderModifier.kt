/*
 * Converts a state-keyed styling block of progress-indicator styles into one of border properties
 * by passing it to toBasicStateStylingBlock along with ProgressIndicatorBorderSelector, which
 * picks the border from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorBorderModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<BorderStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorBorderSelector)
    }
}
