/*
 * Picks the background properties out of one static link style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkBackgroundSelector : (StaticLinkStyles) -> BackgroundStylingProperties {
    /**
     * Returns the field as it stands, with no default substituted, unlike the toggle button
     * selectors.
     */
    override fun invoke(style: StaticLinkStyles): BackgroundStylingProperties {
        return style.background
    }
}
