/*
 * Returns the style's border, or a new default BorderStylingProperties when that is null, so it
 * never returns null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CloseButtonStyles

internal object CloseButtonBorderSelector : Function1<CloseButtonStyles, BorderStylingProperties> {
    override fun invoke(style: CloseButtonStyles) = style.border ?: BorderStylingProperties()
}
