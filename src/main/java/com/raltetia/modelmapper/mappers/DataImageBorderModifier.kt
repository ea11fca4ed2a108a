/*
 * Narrows a state styling block of DataImageStyles down to its border properties by handing
 * DataImageBorderSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataImageStyles

internal object DataImageBorderModifier :
    (BasicStateStylingBlock<DataImageStyles>) -> BasicStateStylingBlock<BorderStylingProperties> {
    /**
     * Where a style sets no border, the selector supplies an empty BorderStylingProperties instead
     * of null.
     */
    override fun invoke(
        ownStyle: BasicStateStylingBlock<DataImageStyles>
    ): BasicStateStylingBlock<BorderStylingProperties> =
        ownStyle.toBasicStateStylingBlock(DataImageBorderSelector)
}
