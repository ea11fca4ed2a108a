/*
 * Turns a column's BasicStateStylingBlock into one holding only border properties, by passing
 * ColumnBorderSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ColumnStyle

internal object ColumnBorderModifierMapper: (BasicStateStylingBlock<ColumnStyle>) -> BasicStateStylingBlock<BorderStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(ColumnBorderSelector) }
