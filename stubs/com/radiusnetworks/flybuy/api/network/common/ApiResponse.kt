// Stand-in for the pickup SDK's API response wrappers (outside code that no registry serves).
package com.radiusnetworks.flybuy.api.network.common

/**
 * Result of one call to the pickup server.
 */
sealed class ApiResponse<T>

/**
 * A 2xx answer with a body.
 */
class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

/**
 * A 2xx answer without a body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()

/**
 * A failed call: the HTTP status, or -1 when the server could not be reached.
 */
class ApiErrorResponse<T>(val code: Int, val message: String) : ApiResponse<T>()
