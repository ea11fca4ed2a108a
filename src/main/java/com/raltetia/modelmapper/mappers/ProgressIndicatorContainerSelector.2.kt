package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

/**
 * Selects the Container property block from ProgressIndicatorStyles.
 */
internal object ProgressIndicatorContainerSelector :
    (ProgressIndicatorStyles) -> ContainerStylingProperties {
    /**
     * Returns the container block as held, without copying, so changes to the result affect the
     * style object. A non-null return type means container must stay non-null in
     * ProgressIndicatorStyles.
     */
    override fun invoke(style: ProgressIndicatorStyles): ContainerStylingProperties =
        style.container
}
