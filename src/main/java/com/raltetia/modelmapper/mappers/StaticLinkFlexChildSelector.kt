package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.StaticLinkStyles

/**
 * Selector to extract flexChild styling properties from StaticLinkStyles.
 */
internal object StaticLinkFlexChildSelector : (StaticLinkStyles) -> FlexChildStylingProperties {
    /**
     * Returns flexChild from StaticLinkStyles unchanged. The non-null return type requires that
     * field to stay non-null.
     */
    override fun invoke(style: StaticLinkStyles): FlexChildStylingProperties = style.flexChild
}
