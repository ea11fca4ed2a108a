/*
 * Picks the dimension part of an IndicatorStyles. When it is null, a newly built default
 * DimensionStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the Dimension property block from IndicatorStyles.
 */
internal object IndicatorDimensionSelector : (IndicatorStyles) -> DimensionStylingProperties {
    override fun invoke(style: IndicatorStyles): DimensionStylingProperties = style.dimension ?: DimensionStylingProperties()
}
