/*
 * Returns the style's spacing property directly; the non-null return type means no missing value
 * can come through.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CreativeResponseStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object CreativeResponseSpacingSelector :
    Function1<CreativeResponseStyles, SpacingStylingProperties> {
    override fun invoke(style: CreativeResponseStyles) = style.spacing
}
