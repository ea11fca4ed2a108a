/*
 * Turns a toggle button's state styling block into a border-only block by passing the border
 * selector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

/**
 * The selector swaps in defaults for a missing border, so the resulting block's type holds
 * non-nullable properties.
 */
internal val ToggleBorderBlockMapper:
    (
    ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>
    ) -> BasicStateStylingBlock<BorderStylingProperties> =
    { ownStyle -> ownStyle.toBasicStateStylingBlock(ToggleStyleBorderSelector) }
