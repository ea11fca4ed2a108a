/*
 * Extracts the container settings from a progress-control style; when they are null, a
 * default-constructed ContainerStylingProperties is returned, so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlContainerSelector : (ProgressControlStyle) -> ContainerStylingProperties {
    override fun invoke(style: ProgressControlStyle): ContainerStylingProperties {
        return style.container ?: ContainerStylingProperties()
    }
}
