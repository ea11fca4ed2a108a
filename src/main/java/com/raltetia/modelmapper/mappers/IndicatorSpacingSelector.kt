/*
 * Picks the spacing part of an IndicatorStyles. When it is null, a newly built default
 * SpacingStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.IndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Selects the Spacing property block from IndicatorStyles.
 */
internal object IndicatorSpacingSelector : (IndicatorStyles) -> SpacingStylingProperties {
    override fun invoke(style: IndicatorStyles): SpacingStylingProperties = style.spacing ?: SpacingStylingProperties()
}
