package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

/**
 * Returns the container properties as is; an empty group when unset.
 */
internal object CloseButtonContainerSelector : (CloseButtonStyles) -> ContainerStylingProperties {
    override fun invoke(style: CloseButtonStyles): ContainerStylingProperties {
        return style.container ?: ContainerStylingProperties()
    }
}
