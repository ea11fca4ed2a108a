/*
 * Converts a state-keyed styling block of progress-control styles into one of border properties by
 * passing it to toBasicStateStylingBlock along with ProgressControlBorderSelector, which picks the
 * border from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlBorderModifier :
    (BasicStateStylingBlock<ProgressControlStyle>) -> BasicStateStylingBlock<BorderStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressControlStyle>): BasicStateStylingBlock<BorderStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressControlBorderSelector)
    }
}
