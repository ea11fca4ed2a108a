/*
 * Reads a RowStyle's container, substituting a default-constructed ContainerStylingProperties when
 * the field is null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.RowStyle

internal object RowContainerSelector: (RowStyle) -> ContainerStylingProperties by { it.container ?: ContainerStylingProperties() }
