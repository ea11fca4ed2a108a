/*
 * Lists two width fit modes; each constant serializes to the same hyphenated text held in its
 * string property.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class DimensionWidthFitValue(val string : kotlin.String) {
    @SerialName("wrap-content")
    WrapContent("wrap-content"),

    @SerialName("fit-width")
    FitWidth("fit-width"),
}
