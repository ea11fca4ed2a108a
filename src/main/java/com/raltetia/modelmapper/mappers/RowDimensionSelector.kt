/*
 * Reads a RowStyle's dimension, substituting a default-constructed DimensionStylingProperties when
 * the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.DimensionStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowDimensionSelector: (RowStyle) -> DimensionStylingProperties by { it.dimension ?: DimensionStylingProperties() }
