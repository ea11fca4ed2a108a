/*
 * Converts a state-keyed styling block of progress-indicator styles into one of background
 * properties by passing it to toBasicStateStylingBlock along with
 * ProgressIndicatorBackgroundSelector, which picks the background from a style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorBackgroundModifier :
    (BasicStateStylingBlock<ProgressIndicatorStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties> {

    override fun invoke(ownStyle: BasicStateStylingBlock<ProgressIndicatorStyles>): BasicStateStylingBlock<BackgroundStylingProperties> {
        return toBasicStateStylingBlock(ownStyle, ProgressIndicatorBackgroundSelector)
    }
}
