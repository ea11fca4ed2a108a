/*
 * Turns a row's BasicStateStylingBlock into one of dimension properties via RowDimensionSelector,
 * so a missing dimension becomes defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowDimensionModifierMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<DimensionStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowDimensionSelector) }
