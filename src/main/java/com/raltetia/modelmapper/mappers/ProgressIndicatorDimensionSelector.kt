/*
 * Returns the dimension settings of a progress-indicator style as they stand, with no default
 * substitution, unlike the progress-control selectors that fall back to defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorDimensionSelector : (ProgressIndicatorStyles) -> DimensionStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): DimensionStylingProperties {
        return style.dimension
    }
}
