/*
 * Picks the container properties out of one toggle button state trigger style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonContainerSelector : (ToggleButtonStateTriggerStyle) -> ContainerStylingProperties {
    /**
     * If container is null, the result is ContainerStylingProperties() with its default values, so
     * callers never receive null.
     */
    override fun invoke(style: ToggleButtonStateTriggerStyle): ContainerStylingProperties {
        return style.container ?: ContainerStylingProperties()
    }
}
