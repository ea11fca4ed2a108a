/*
 * Reads the container group from one catalog response button style for the container block mapper.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.ContainerStylingProperties

internal object CatalogResponseButtonContainerSelector : (CatalogResponseButtonStyles) -> ContainerStylingProperties? {
    override fun invoke(style: CatalogResponseButtonStyles): ContainerStylingProperties? {
        // Returned as is: an unset container gives null, with no empty group put in its place.
        return style.container
    }
}
