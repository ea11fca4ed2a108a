/*
 * Reads the dimension group from one catalog response button style for the dimension block mapper.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CatalogResponseButtonDimensionSelector : (CatalogResponseButtonStyles) -> DimensionStylingProperties? {
    override fun invoke(style: CatalogResponseButtonStyles): DimensionStylingProperties? {
        // Returned as is: an unset dimension gives null, with no default put in its place.
        return style.dimension
    }
}
