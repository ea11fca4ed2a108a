/*
 * Optional border styling; every field defaults to null, so omitted keys still deserialize.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
public data class BorderStylingProperties(
    val borderRadius: Float? = null,
    val borderColor: ThemeColor? = null,
    val borderWidth: String? = null,
    val borderStyle: BorderStyle? = null
)
