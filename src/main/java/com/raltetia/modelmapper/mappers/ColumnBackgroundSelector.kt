/*
 * Reads a ColumnStyle's background properties, returning the field directly with no default
 * fallback.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.ColumnStyle

internal object ColumnBackgroundSelector: (ColumnStyle) -> BackgroundStylingProperties by { it.background }
