/*
 * Extracts the border from a progress-control style; when it is null, a default-constructed
 * BorderStylingProperties is returned, so the result is never null.
 */
package com.raltetia.modelmapper.mappers

import com.raltetia.network.model.BorderStylingProperties
import com.raltetia.network.model.ProgressControlStyle

internal object ProgressControlBorderSelector : (ProgressControlStyle) -> BorderStylingProperties {
    override fun invoke(style: ProgressControlStyle): BorderStylingProperties {
        return style.border ?: BorderStylingProperties()
    }
}
