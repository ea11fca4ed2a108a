/*
 * Reads the spacing group from a close button style; an unset spacing comes back as null, with no
 * default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CloseButtonStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object CloseButtonSpacingSelector : (CloseButtonStyles) -> SpacingStylingProperties? {
    override fun invoke(style: CloseButtonStyles): SpacingStylingProperties? {
        return style.spacing
    }
}
