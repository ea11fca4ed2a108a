/*
 * Reads the background group from a close button style; an unset background comes back as null,
 * with no default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.CloseButtonStyles

internal object CloseButtonBackgroundSelector : (CloseButtonStyles) -> BackgroundStylingProperties? {
    override fun invoke(style: CloseButtonStyles): BackgroundStylingProperties? {
        return style.background
    }
}
