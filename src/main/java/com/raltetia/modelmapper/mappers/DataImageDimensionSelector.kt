package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.DimensionStylingProperties

/**
 * Selector for DataImageDimensionModifier; returns dimension as is, possibly null.
 */
internal object DataImageDimensionSelector :
    (DataImageStyles) -> DimensionStylingProperties? {
    override fun invoke(style: DataImageStyles): DimensionStylingProperties? = style.dimension
}
