package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.DimensionStylingProperties

/**
 * Selector for DataImageDimensionModifier; returns dimension as is, or an empty group when unset.
 */
internal object DataImageDimensionSelector :
    (DataImageStyles) -> DimensionStylingProperties {
    override fun invoke(style: DataImageStyles): DimensionStylingProperties = style.dimension ?: DimensionStylingProperties()
}
