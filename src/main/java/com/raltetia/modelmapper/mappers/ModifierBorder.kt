/*
 * Reads the border styling out of one carousel indicator style and returns the field as it is.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object ModifierBorder :
    (DataImageCarouselIndicatorStyles) -> BorderStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): BorderStylingProperties = style.border
}
