package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.FlexChildStylingProperties

/**
 * Selector for DataImageFlexChildModifier; returns flexChild as is, or an empty group when unset.
 */
internal object DataImageFlexChildSelector :
    (DataImageStyles) -> FlexChildStylingProperties {
    override fun invoke(style: DataImageStyles): FlexChildStylingProperties = style.flexChild ?: FlexChildStylingProperties()
}
