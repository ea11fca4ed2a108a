package com.raltetia.core.model.diagnostic

/**
 * The area a diagnostic report comes from.
 */
enum class DiagnosticErrorTypeModel {
    ERROR,
    EVENT,
    EXECUTE,
    FONT,
    VIEW,
    CACHE_HIT,
    NOT_INITIALIZED,
    TRANSFORMATION_EVENT_HANDLING,
}
