package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

/**
 * Returns the container properties as is; null when unset.
 */
internal object CloseButtonContainerSelector : (CloseButtonStyles) -> ContainerStylingProperties? {
    override fun invoke(style: CloseButtonStyles): ContainerStylingProperties? {
        return style.container
    }
}
