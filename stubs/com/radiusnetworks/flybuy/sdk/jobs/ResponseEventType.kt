// Stand-in for the pickup SDK's job result type (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.jobs

/**
 * How a job ended.
 */
enum class ResponseEventType { SUCCESS, FAILED }
