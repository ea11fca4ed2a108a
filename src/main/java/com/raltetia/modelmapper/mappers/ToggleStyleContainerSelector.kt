/*
 * Takes a toggle style's container, or a fresh default ContainerStylingProperties when it is null,
 * so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.ContainerStylingProperties
import com.raltetia.network.model.ToggleButtonStateTriggerStyle

internal val ToggleStyleContainerSelector:
    (
    style: ToggleButtonStateTriggerStyle
    ) -> ContainerStylingProperties =
    { style -> style.container ?: ContainerStylingProperties() }
