/*
 * Returns the flex-child settings of a progress-indicator style as they stand, with no default
 * substitution, unlike the progress-control selectors that fall back to defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorFlexChildSelector : (ProgressIndicatorStyles) -> FlexChildStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): FlexChildStylingProperties {
        return style.flexChild
    }
}
