/*
 * Narrows a state styling block of DataIconStyles down to its border properties by handing
 * DataIconBorderSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataIconStyles

internal object DataIconBorderModifier :
    (BasicStateStylingBlock<DataIconStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {
    /**
     * Where a style sets no border, the selector supplies an empty BorderStylingProperties, so no
     * null border group is passed on.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<DataIconStyles>
    ): BasicStateStylingBlock<BorderStylingProperties> =
        ownStyle.toBasicStateStylingBlock(DataIconBorderSelector)
}
