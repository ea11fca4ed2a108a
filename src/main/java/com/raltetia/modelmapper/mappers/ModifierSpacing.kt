/*
 * Reads the spacing styling out of one carousel indicator style and returns the field as it is.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageCarouselIndicatorStyles
import com.raltetia.network.model.SpacingStylingProperties

internal object ModifierSpacing :
    (DataImageCarouselIndicatorStyles) -> SpacingStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): SpacingStylingProperties = style.spacing
}
