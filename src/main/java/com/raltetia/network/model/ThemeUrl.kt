/*
 * Serializable light string plus optional dark string, null when JSON omits it.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeUrl(
    val light: String,
    val dark: String? = null,
)
