/*
 * Picks the border properties out of one static link style and returns the field as it stands.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.StaticLinkStyles

internal object StaticLinkBorderSelector : (StaticLinkStyles) -> BorderStylingProperties {
    override fun invoke(style: StaticLinkStyles): BorderStylingProperties = style.border
}
