/*
 * Reads the dimension group from a close button style; an unset dimension comes back as null, with
 * no default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.DimensionStylingProperties

internal object CloseButtonDimensionSelector : (CloseButtonStyles) -> DimensionStylingProperties? {
    override fun invoke(style: CloseButtonStyles): DimensionStylingProperties? {
        return style.dimension
    }
}
