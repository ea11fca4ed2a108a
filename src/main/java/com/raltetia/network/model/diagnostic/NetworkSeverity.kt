/*
 * Serializable severity levels for NetworkDiagnosticRequest, declared in order INFO, WARNING,
 * ERROR.
 */
package com.raltetia.network.model.diagnostic

import kotlinx.serialization.Serializable

@Serializable
@Suppress(
    "unused"
)
enum class NetworkSeverity {
    INFO,
    WARNING,
    ERROR
}
