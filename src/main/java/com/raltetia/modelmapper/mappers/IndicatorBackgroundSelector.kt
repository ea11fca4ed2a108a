/*
 * Picks the background part of an IndicatorStyles. When it is null, a newly built default
 * BackgroundStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the Background property block from IndicatorStyles.
 */
internal object IndicatorBackgroundSelector : (IndicatorStyles) -> BackgroundStylingProperties {
    override fun invoke(style: IndicatorStyles): BackgroundStylingProperties = style.background ?: BackgroundStylingProperties()
}
