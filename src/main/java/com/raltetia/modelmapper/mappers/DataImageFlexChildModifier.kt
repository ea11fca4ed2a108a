/*
 * Narrows a state styling block of DataImageStyles down to its flexChild properties by handing
 * DataImageFlexChildSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object DataImageFlexChildModifier :
    (BasicStateStylingBlock<DataImageStyles>) -> BasicStateStylingBlock<FlexChildStylingProperties> {
    /**
     * Where a style sets no flexChild, the selector supplies an empty FlexChildStylingProperties
     * instead of null.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageStyles>
    ): BasicStateStylingBlock<FlexChildStylingProperties> =
        ownStyle.toBasicStateStylingBlock(DataImageFlexChildSelector)
}
