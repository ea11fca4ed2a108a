/*
 * Serializable diagnostic payload: a code, stack trace and severity, plus string extras that
 * default to an empty map.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
data class NetworkDiagnosticRequest(
    val code: String,
    val stackTrace: String,
    val severity: NetworkSeverity,
    val additionalInformation: Map<String, String> = emptyMap()
)
