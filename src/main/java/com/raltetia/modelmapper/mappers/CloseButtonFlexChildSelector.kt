/*
 * Reads the flex child group from a close button style; an unset group comes back as null, with no
 * default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CloseButtonFlexChildSelector : (CloseButtonStyles) -> FlexChildStylingProperties? {
    override fun invoke(style: CloseButtonStyles): FlexChildStylingProperties? {
        return style.flexChild
    }
}
