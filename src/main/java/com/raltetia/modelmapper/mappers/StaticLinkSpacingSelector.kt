/*
 * Picks the spacing properties out of one static link style.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.SpacingStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkSpacingSelector : (StaticLinkStyles) -> SpacingStylingProperties {
    /**
     * Returns the field directly, with no default fallback.
     */
    override fun invoke(style: StaticLinkStyles): SpacingStylingProperties {
        return style.spacing
    }
}
