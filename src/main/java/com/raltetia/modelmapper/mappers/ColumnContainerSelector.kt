/*
 * Reads a ColumnStyle's container properties, returning the field directly with no default
 * fallback.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ColumnStyle
import com.raltetia.network.model.ContainerStylingProperties

internal object ColumnContainerSelector: (ColumnStyle) -> ContainerStylingProperties by { it.container }
