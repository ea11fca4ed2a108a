/*
 * Reads a RowStyle's spacing, substituting a default-constructed SpacingStylingProperties when it
 * is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.RowStyle
import com.raltetia.network.model.SpacingStylingProperties

internal object RowSpacingSelector: (RowStyle) -> SpacingStylingProperties by { it.spacing ?: SpacingStylingProperties() }
