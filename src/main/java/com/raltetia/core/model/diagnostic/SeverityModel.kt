package com.raltetia.core.model.diagnostic

/**
 * How serious a diagnostic report is.
 */
enum class SeverityModel {
    INFO,
    WARNING,
    ERROR,
}
