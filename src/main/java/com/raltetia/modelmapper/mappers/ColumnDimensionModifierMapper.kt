/*
 * Turns a column's BasicStateStylingBlock into one holding only dimension properties, by passing
 * ColumnDimensionSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ColumnStyle
import com.raltetia.network.model.DimensionStylingProperties

internal object ColumnDimensionModifierMapper: (BasicStateStylingBlock<ColumnStyle>) -> BasicStateStylingBlock<DimensionStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(ColumnDimensionSelector) }
