/*
 * Reads the border group from one catalog response button style for the border block mapper.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CatalogResponseButtonStyles

internal object CatalogResponseButtonBorderSelector : (CatalogResponseButtonStyles) -> BorderStylingProperties? {
    override fun invoke(style: CatalogResponseButtonStyles): BorderStylingProperties? {
        // No default is put in: an unset border gives null.
        return style.border
    }
}
