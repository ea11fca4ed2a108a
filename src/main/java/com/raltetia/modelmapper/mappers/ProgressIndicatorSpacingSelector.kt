/*
 * Returns the spacing of a progress-indicator style as it stands, with no default substitution,
 * unlike the progress-control selectors that fall back to default-constructed properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ProgressIndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object ProgressIndicatorSpacingSelector : (ProgressIndicatorStyles) -> SpacingStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): SpacingStylingProperties {
        return style.spacing
    }
}
