/*
 * Reads a RowStyle's border, substituting a default-constructed BorderStylingProperties when it is
 * null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowBorderSelector: (RowStyle) -> BorderStylingProperties by { it.border ?: BorderStylingProperties() }
