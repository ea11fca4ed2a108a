/*
 * Narrows a state styling block of DataImageStyles down to its background properties by handing
 * DataImageBackgroundSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageStyles

internal object DataImageBackgroundModifier :
    (BasicStateStylingBlock<DataImageStyles>) -> BasicStateStylingBlock<BackgroundStylingProperties> {
    /**
     * Where a style sets no background, the selector supplies an empty BackgroundStylingProperties
     * instead of null.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageStyles>
    ): BasicStateStylingBlock<BackgroundStylingProperties> =
        ownStyle.toBasicStateStylingBlock(DataImageBackgroundSelector)
}
