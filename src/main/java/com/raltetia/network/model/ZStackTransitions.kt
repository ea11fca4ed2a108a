/*
 * Serializable holder for an optional ZStackStyle named own, null when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ZStackTransitions(
    val own: ZStackStyle? = null
)
