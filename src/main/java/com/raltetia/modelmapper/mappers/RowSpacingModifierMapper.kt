/*
 * Turns a row's BasicStateStylingBlock into one of spacing properties via RowSpacingSelector, so
 * missing spacing becomes defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.RowStyle
import com.raltetia.network.model.SpacingStylingProperties

internal object RowSpacingModifierMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<SpacingStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowSpacingSelector) }
