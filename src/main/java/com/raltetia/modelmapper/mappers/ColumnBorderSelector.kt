/*
 * Reads a ColumnStyle's border properties, returning the field directly with no default.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ColumnStyle

internal object ColumnBorderSelector: (ColumnStyle) -> BorderStylingProperties by { it.border }
