/*
 * Returns the style's border unchanged, so null passes through, whereas CloseButtonBorderSelector
 * substitutes default properties.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.CreativeResponseStyles

internal object CreativeResponseBorderSelector :
    Function1<CreativeResponseStyles, BorderStylingProperties?> {
    override fun invoke(style: CreativeResponseStyles) = style.border
}
