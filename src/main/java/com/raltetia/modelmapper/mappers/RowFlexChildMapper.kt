/*
 * Turns a row's BasicStateStylingBlock into one of flex-child properties via RowFlexChildSelector,
 * so missing values become defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowFlexChildMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<FlexChildStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowFlexChildSelector) }
