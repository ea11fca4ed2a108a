/*
 * Turns a toggle button's state styling block into a dimension-only block by passing the dimension
 * selector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

/**
 * The selector swaps in defaults for missing dimensions, so the resulting block's type holds
 * non-nullable properties.
 */
internal val ToggleDimensionBlockMapper:
    (
    ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>
    ) -> BasicStateStylingBlock<DimensionStylingProperties> =
    { ownStyle -> ownStyle.toBasicStateStylingBlock(ToggleStyleDimensionSelector) }
