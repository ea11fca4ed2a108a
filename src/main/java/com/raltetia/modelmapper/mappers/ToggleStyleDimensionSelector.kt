/*
 * Takes a toggle style's dimension, or a fresh default DimensionStylingProperties when it is null,
 * so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal val ToggleStyleDimensionSelector: (style: ToggleButtonStateTriggerStyle) -> DimensionStylingProperties =
    { style -> style.dimension ?: DimensionStylingProperties() }
