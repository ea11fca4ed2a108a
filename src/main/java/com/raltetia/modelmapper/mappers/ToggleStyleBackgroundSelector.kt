/*
 * Takes a toggle style's background, or a fresh default BackgroundStylingProperties when it is
 * null, so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal val ToggleStyleBackgroundSelector: (style: ToggleButtonStateTriggerStyle) -> BackgroundStylingProperties =
    { style -> style.background ?: BackgroundStylingProperties() }
