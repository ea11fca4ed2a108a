package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DataImageStyles
import com.raltetia.network.model.SpacingStylingProperties

/**
 * Selector for DataImageSpacingModifier; returns spacing as is, or an empty group when unset.
 */
internal object DataImageSpacingSelector :
    (DataImageStyles) -> SpacingStylingProperties {
    override fun invoke(style: DataImageStyles): SpacingStylingProperties = style.spacing ?: SpacingStylingProperties()
}
