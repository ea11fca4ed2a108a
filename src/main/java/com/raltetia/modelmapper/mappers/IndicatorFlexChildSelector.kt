/*
 * Picks the flexChild part of an IndicatorStyles. When it is null, a newly built default
 * FlexChildStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the FlexChild property block from IndicatorStyles.
 */
internal object IndicatorFlexChildSelector : (IndicatorStyles) -> FlexChildStylingProperties {
    override fun invoke(style: IndicatorStyles): FlexChildStylingProperties = style.flexChild ?: FlexChildStylingProperties()
}
