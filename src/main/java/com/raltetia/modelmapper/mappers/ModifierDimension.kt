/*
 * Reads the dimension styling out of one carousel indicator style and returns the field as it is.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object ModifierDimension :
    (DataImageCarouselIndicatorStyles) -> DimensionStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): DimensionStylingProperties = style.dimension
}
