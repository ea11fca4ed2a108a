/*
 * Returns the border of a progress-indicator style as it stands, with no default substitution,
 * unlike the progress-control selectors that fall back to defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorBorderSelector : (ProgressIndicatorStyles) -> BorderStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): BorderStylingProperties {
        return style.border
    }
}
