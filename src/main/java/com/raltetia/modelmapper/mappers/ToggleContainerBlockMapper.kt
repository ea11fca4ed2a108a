/*
 * Turns a toggle button's state styling block into a container-only block by passing the container
 * selector to toBasicStateStylingBlock.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BasicStateStylingBlock
import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

/**
 * The selector swaps in defaults for a missing container, so the resulting block's type holds
 * non-nullable properties.
 */
internal val ToggleContainerBlockMapper:
    (
    ownStyle: BasicStateStylingBlock<ToggleButtonStateTriggerStyle>
    ) -> BasicStateStylingBlock<ContainerStylingProperties> =
    { ownStyle -> ownStyle.toBasicStateStylingBlock(ToggleStyleContainerSelector) }
