package com.raltetia.core.model.diagnostic

/**
 * The area a diagnostic report comes from. message is the report's text, where %s stands for the
 * detail that the caller formats in (a stacktrace).
 */
enum class DiagnosticErrorTypeModel(val message: String = "%s") {
    ERROR,
    EVENT,
    EXECUTE,
    FONT,
    VIEW,
    CACHE_HIT,
    NOT_INITIALIZED,
    TRANSFORMATION_EVENT_HANDLING,
}
