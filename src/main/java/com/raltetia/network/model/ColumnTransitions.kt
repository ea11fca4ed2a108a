/*
 * Serializable wrapper holding an optional ColumnStyle in own, which defaults to null when
 * omitted.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ColumnTransitions(
    val own: ColumnStyle? = null
)
