/*
 * Takes a toggle style's border, or a fresh default BorderStylingProperties when it is null, so
 * the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal val ToggleStyleBorderSelector: (style: ToggleButtonStateTriggerStyle) -> BorderStylingProperties =
    { style -> style.border ?: BorderStylingProperties() }
