/*
 * Converts a state-keyed styling block of progress-indicator styles into one of dimension
 * properties by passing it to toBasicStateStylingBlock along with
 * ProgressIndicatorDimensionSelector, which picks the dimensions from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorDimensionModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<DimensionStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<DimensionStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorDimensionSelector)
    }
}
