/*
 * Reads a ColumnStyle's dimension properties, returning the field directly with no default
 * fallback.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ColumnStyle
import com.raltetia.network.model.DimensionStylingProperties

internal object ColumnDimensionSelector: (ColumnStyle) -> DimensionStylingProperties by { it.dimension }
