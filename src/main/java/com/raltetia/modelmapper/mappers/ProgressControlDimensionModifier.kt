/*
 * Converts a state-keyed styling block of progress-control styles into one of dimension properties
 * by passing it to toBasicStateStylingBlock along with ProgressControlDimensionSelector, the
 * object that picks dimensions from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlDimensionModifier :
    (BasicStateStylingBlock<ProgressControlStyle>) -> BasicStateStylingBlock<DimensionStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressControlStyle>): BasicStateStylingBlock<DimensionStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressControlDimensionSelector)
    }
}
