/*
 * Serializable light string plus optional dark string; JSON may omit dark.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ThemeColor(
    val light: String,
    val dark: String? = null,
)
