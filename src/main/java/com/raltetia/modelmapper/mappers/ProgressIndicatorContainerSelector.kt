/*
 * Returns the container settings of a progress-indicator style as they stand, with no default
 * substitution, unlike the progress-control selectors that fall back to defaults.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ProgressIndicatorStyles

internal object ProgressIndicatorContainerSelector : (ProgressIndicatorStyles) -> ContainerStylingProperties {
    override fun invoke(style: ProgressIndicatorStyles): ContainerStylingProperties {
        return style.container
    }
}
