/*
 * Holds optional inline text styling values, such as color, size, font, alignment, spacing and
 * decoration, for serialization; every field defaults to null, so missing keys decode as null and
 * a payload may set any subset.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class InlineTextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
)
