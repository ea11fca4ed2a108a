/*
 * Picks the dimension properties out of one static link style and returns the field as it stands.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkDimensionSelector :
    (StaticLinkStyles) -> DimensionStylingProperties {
    override fun invoke(style: StaticLinkStyles): DimensionStylingProperties = style.dimension
}
