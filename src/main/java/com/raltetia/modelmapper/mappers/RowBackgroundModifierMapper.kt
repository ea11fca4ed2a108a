/*
 * Turns a row's BasicStateStylingBlock into one of background properties via
 * RowBackgroundSelector, so a missing background becomes defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.RowStyle

internal object RowBackgroundModifierMapper: (BasicStateStylingBlock<RowStyle>) -> BasicStateStylingBlock<BackgroundStylingProperties> by { ownStyle -> ownStyle.toBasicStateStylingBlock(RowBackgroundSelector) }
