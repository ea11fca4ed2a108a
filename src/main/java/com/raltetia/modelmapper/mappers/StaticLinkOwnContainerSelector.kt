/*
 * Picks the container properties out of one static link style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkOwnContainerSelector : (StaticLinkStyles) -> ContainerStylingProperties {
    /**
     * Makes the same read as StaticLinkContainerSelector, but the two are separate objects, so
     * editing one leaves the other unchanged.
     */
    override fun invoke(style: StaticLinkStyles): ContainerStylingProperties {
        return style.container
    }
}
