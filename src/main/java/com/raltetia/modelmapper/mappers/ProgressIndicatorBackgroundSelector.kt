/*
 * Returns the background of a progress-indicator style as it stands, with no default substitution,
 * unlike the progress-control selectors that fall back to default-constructed properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorBackgroundSelector : (ProgressIndicatorStyles) -> BackgroundStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): BackgroundStylingProperties {
        return style.background
    }
}
