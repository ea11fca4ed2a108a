/*
 * Turns a row's BasicStateStylingBlock into one of border properties via RowBorderSelector, so a
 * missing border becomes defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowBorderModifierMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<BorderStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowBorderSelector) }
