/*
 * Reads the background styling out of one carousel indicator style and returns the field as it is.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object ModifierBackground :
    (DataImageCarouselIndicatorStyles) -> BackgroundStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): BackgroundStylingProperties = style.background
}
