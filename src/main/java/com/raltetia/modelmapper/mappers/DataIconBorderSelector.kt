package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.DataIconStyles

/**
 * Selector for DataIconBorderModifier; returns the border as is, or an empty group when unset.
 */
internal object DataIconBorderSelector :
    (DataIconStyles) -> BorderStylingProperties {
    override fun invoke(style: DataIconStyles): BorderStylingProperties = style.border ?: BorderStylingProperties()
}
