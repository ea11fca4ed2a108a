/*
 * Picks the spacing properties out of one toggle button state trigger style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal object ToggleButtonSpacingSelector : (ToggleButtonStateTriggerStyle) -> SpacingStylingProperties {
    /**
     * If spacing is null, the result is SpacingStylingProperties() with its default values, so
     * callers never receive null.
     */
    override fun invoke(style: ToggleButtonStateTriggerStyle): SpacingStylingProperties {
        return style.spacing ?: SpacingStylingProperties()
    }
}
