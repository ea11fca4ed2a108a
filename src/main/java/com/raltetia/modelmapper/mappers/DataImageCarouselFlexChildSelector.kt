/*
 * Returns a data-image-carousel style's flexChild property directly; its non-null return type
 * means no default is needed.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageCarouselStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object DataImageCarouselFlexChildSelector :
    Function1<DataImageCarouselStyles, FlexChildStylingProperties> {
    override fun invoke(style: DataImageCarouselStyles) = style.flexChild
}
