/*
 * Reads the background group from one catalog response button style for the background block
 * mapper.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.CatalogResponseButtonStyles

internal object CatalogResponseButtonBackgroundSelector :
    (CatalogResponseButtonStyles) -> BackgroundStylingProperties? {
    override fun invoke(style: CatalogResponseButtonStyles): BackgroundStylingProperties? {
        // Returned as is: an unset background gives null, with no default put in its place.
        return style.background
    }
}
