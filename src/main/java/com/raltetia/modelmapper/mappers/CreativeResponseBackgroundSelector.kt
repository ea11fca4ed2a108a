/*
 * Returns the style's background as it is, so a missing background stays null and is not replaced
 * by a default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseBackgroundSelector :
    Function1<CreativeResponseStyles, BackgroundStylingProperties?> {
    override fun invoke(style: CreativeResponseStyles) = style.background
}
