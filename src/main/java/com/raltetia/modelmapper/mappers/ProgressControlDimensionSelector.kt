package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ProgressControlStyle

/**
 * Returns the style's own dimension group, or an empty group when unset.
 */
internal object ProgressControlDimensionSelector : (ProgressControlStyle) -> DimensionStylingProperties {
    override fun invoke(style: ProgressControlStyle): DimensionStylingProperties {
        return style.dimension ?: DimensionStylingProperties()
    }
}
