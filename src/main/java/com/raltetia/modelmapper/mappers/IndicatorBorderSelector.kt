/*
 * Picks the border part of an IndicatorStyles. When it is null, a newly built default
 * BorderStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the Border property block from IndicatorStyles.
 */
internal object IndicatorBorderSelector : (IndicatorStyles) -> BorderStylingProperties {
    override fun invoke(style: IndicatorStyles): BorderStylingProperties = style.border ?: BorderStylingProperties()
}
