/*
 * Turns a toggle button's state styling block into a background-only block by passing the
 * background selector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

/**
 * The selector swaps in defaults for a missing background, so the resulting block's type holds
 * non-nullable properties.
 */
internal val ToggleBackgroundBlockMapper:
    (
    ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>
    ) -> BasicStateStylingBlock<BackgroundStylingProperties> =
    { ownStyle -> ownStyle.toBasicStateStylingBlock(ToggleStyleBackgroundSelector) }
