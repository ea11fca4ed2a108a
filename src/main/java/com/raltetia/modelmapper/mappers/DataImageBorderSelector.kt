package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataImageStyles

/**
 * Selector for DataImageBorderModifier; returns border as is, or an empty group when unset.
 */
internal object DataImageBorderSelector :
    (DataImageStyles) -> BorderStylingProperties {
    override fun invoke(style: DataImageStyles): BorderStylingProperties = style.border ?: BorderStylingProperties()
}
