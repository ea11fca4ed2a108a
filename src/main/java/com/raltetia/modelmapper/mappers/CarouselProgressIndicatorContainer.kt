/*
 * Reads the container styling out of one carousel indicator style and returns the field as it is,
 * with no default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.DataImageCarouselIndicatorStyles

internal object CarouselProgressIndicatorContainer :
    (DataImageCarouselIndicatorStyles) -> ContainerStylingProperties {
    override operator fun invoke(style: DataImageCarouselIndicatorStyles): ContainerStylingProperties = style.container
}
