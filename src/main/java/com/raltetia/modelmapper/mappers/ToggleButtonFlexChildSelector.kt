/*
 * Picks the flex child properties out of one toggle button state trigger style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonFlexChildSelector : (ToggleButtonStateTriggerStyle) -> FlexChildStylingProperties {
    /**
     * If flexChild is null, the result is FlexChildStylingProperties() with its default values, so
     * callers never receive null.
     */
    override fun invoke(style: ToggleButtonStateTriggerStyle): FlexChildStylingProperties {
        return style.flexChild ?: FlexChildStylingProperties()
    }
}
