/*
 * Reads a RowStyle's background, substituting a default-constructed BackgroundStylingProperties
 * when the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BackgroundStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowBackgroundSelector: (RowStyle) -> BackgroundStylingProperties by { it.background ?: BackgroundStylingProperties() }
