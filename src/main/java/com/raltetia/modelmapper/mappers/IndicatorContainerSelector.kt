/*
 * Picks the container part of an IndicatorStyles. When it is null, a newly built default
 * ContainerStylingProperties is returned instead, so callers never get null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the Container property block from IndicatorStyles.
 */
internal object IndicatorContainerSelector : (IndicatorStyles) -> ContainerStylingProperties {
    override fun invoke(style: IndicatorStyles): ContainerStylingProperties = style.container ?: ContainerStylingProperties()
}
