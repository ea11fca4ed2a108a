/*
 * Turns a column's BasicStateStylingBlock into one holding only background properties, by passing
 * ColumnBackgroundSelector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ColumnStyle

internal object ColumnBackgroundModifierMapper: (BasicStateStylingBlock<ColumnStyle>) -> BasicStateStylingBlock<BackgroundStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(ColumnBackgroundSelector) }
