/*
 * Picks the container properties out of one static link style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkContainerSelector : (StaticLinkStyles) -> ContainerStylingProperties {
    /**
     * StaticLinkOwnContainerSelector makes this same read.
     */
    override fun invoke(style: StaticLinkStyles): ContainerStylingProperties {
        return style.container
    }
}
