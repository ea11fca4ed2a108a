/*
 * Decodes options holding one boolean, useDiagnosticEvents, which has no default and must be
 * present.
 */
package com.raltetia.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptions(
    @SerialName("useDiagnosticEvents")
    val useDiagnosticEvents: Boolean
)
