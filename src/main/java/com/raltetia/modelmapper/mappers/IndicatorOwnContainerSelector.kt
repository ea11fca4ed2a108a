/*
 * Picks the container field of an IndicatorStyles, exactly as IndicatorContainerSelector does.
 * When it is null, a newly built default ContainerStylingProperties is returned instead.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.IndicatorStyles

/**
 * Selects the Container property block from IndicatorStyles.
 */
internal object IndicatorOwnContainerSelector : (IndicatorStyles) -> ContainerStylingProperties {
    override fun invoke(style: IndicatorStyles): ContainerStylingProperties = style.container ?: ContainerStylingProperties()
}
