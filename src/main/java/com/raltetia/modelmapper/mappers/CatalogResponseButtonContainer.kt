/*
 * Gets the container styling of a catalog response button style, falling back to a default-built
 * ContainerStylingProperties when the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties

internal object CatalogResponseButtonContainer :
    (com.raltetia.network.model.CatalogResponseButtonStyles) -> ContainerStylingProperties {
    override operator fun invoke(style: com.raltetia.network.model.CatalogResponseButtonStyles): ContainerStylingProperties = style.container ?: ContainerStylingProperties()
}
