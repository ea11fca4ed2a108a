/*
 * Extracts the background from a progress-control style; when it is null, a default-constructed
 * BackgroundStylingProperties is returned, so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlBackgroundSelector : (ProgressControlStyle) -> BackgroundStylingProperties {
    override fun invoke(style: ProgressControlStyle): BackgroundStylingProperties {
        return style.background ?: BackgroundStylingProperties()
    }
}
