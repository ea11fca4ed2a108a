/*
 * Reads the spacing group from one catalog response button style for the spacing block mapper.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CatalogResponseButtonStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object CatalogResponseButtonSpacingSelector : (CatalogResponseButtonStyles) -> SpacingStylingProperties? {
    override fun invoke(style: CatalogResponseButtonStyles): SpacingStylingProperties? {
        // No default is put in: an unset spacing gives null.
        return style.spacing
    }
}
