/*
 * Reads a RowStyle's flexChild, substituting a default-constructed FlexChildStylingProperties when
 * the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.FlexChildStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowFlexChildSelector: (RowStyle) -> FlexChildStylingProperties by { it.flexChild ?: FlexChildStylingProperties() }
