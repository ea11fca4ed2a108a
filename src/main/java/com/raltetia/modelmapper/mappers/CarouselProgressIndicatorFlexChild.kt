/*
 * Reads the flex-child styling out of one carousel indicator style and returns the field as it is,
 * with no default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.FlexChildStylingProperties

internal object CarouselProgressIndicatorFlexChild :
    (DataImageCarouselIndicatorStyles) -> FlexChildStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): FlexChildStylingProperties = style.flexChild
}
