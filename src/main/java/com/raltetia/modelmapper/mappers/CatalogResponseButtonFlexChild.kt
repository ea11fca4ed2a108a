/*
 * Gets the flex-child styling of a catalog response button style, falling back to a default-built
 * FlexChildStylingProperties when the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties

internal object CatalogResponseButtonFlexChild :
    (com.raltetia.network.model.CatalogResponseButtonStyles) -> FlexChildStylingProperties {
    override operator fun invoke(style: com.raltetia.network.model.CatalogResponseButtonStyles): FlexChildStylingProperties = style.flexChild ?: FlexChildStylingProperties()
}
