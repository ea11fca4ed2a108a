/*
 * Narrows a state styling block of DataImageStyles down to its spacing properties by handing
 * DataImageSpacingSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object DataImageSpacingModifier :
    (BasicStateStylingBlock<DataImageStyles>) -> BasicStateStylingBlock<SpacingStylingProperties> {
    /**
     * Where a style sets no spacing, the selector supplies an empty SpacingStylingProperties
     * instead of null.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageStyles>
    ): BasicStateStylingBlock<SpacingStylingProperties> =
        ownStyle.toBasicStateStylingBlock(DataImageSpacingSelector)
}
