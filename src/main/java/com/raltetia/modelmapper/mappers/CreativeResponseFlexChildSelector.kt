/*
 * Returns the style's flexChild property directly; the non-null return type means no missing value
 * can come through.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.CreativeResponseStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CreativeResponseFlexChildSelector :
    Function1<CreativeResponseStyles, FlexChildStylingProperties> {
    override fun invoke(style: CreativeResponseStyles) = style.flexChild
}
