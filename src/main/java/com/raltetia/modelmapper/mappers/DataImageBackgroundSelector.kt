package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.DataImageStyles

/**
 * Selector for DataImageBackgroundModifier; returns background as is, or an empty group when unset.
 */
internal object DataImageBackgroundSelector :
    (DataImageStyles) -> BackgroundStylingProperties {
    override fun invoke(style: DataImageStyles): BackgroundStylingProperties = style.background ?: BackgroundStylingProperties()
}
