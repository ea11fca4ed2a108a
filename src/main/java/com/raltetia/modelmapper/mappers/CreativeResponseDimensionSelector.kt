/*
 * Returns the style's dimension property directly; the non-null return type means no missing value
 * can come through.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CreativeResponseStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CreativeResponseDimensionSelector :
    Function1<CreativeResponseStyles, DimensionStylingProperties> {
    override fun invoke(style: CreativeResponseStyles) = style.dimension
}
