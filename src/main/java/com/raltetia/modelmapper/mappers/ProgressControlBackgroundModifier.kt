/*
 * Converts a state-keyed styling block of progress-control styles into one of background
 * properties by passing it to toBasicStateStylingBlock along with
 * ProgressControlBackgroundSelector, which picks the background from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlBackgroundModifier :
    (BasicStateStylingBlock<ProgressControlStyle>) -> BasicStateStylingBlock<BackgroundStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressControlStyle>): BasicStateStylingBlock<BackgroundStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressControlBackgroundSelector)
    }
}
