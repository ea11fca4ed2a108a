package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

/**
 * Stateless singleton returning close-button container styling, which is never null by type.
 */
internal object CloseButtonContainerSelector :
    Function1<CloseButtonStyles, ContainerStylingProperties> {
    override fun invoke(style: CloseButtonStyles) = style.container
}
