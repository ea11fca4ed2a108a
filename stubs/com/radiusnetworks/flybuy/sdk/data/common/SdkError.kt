// Stand-in for the pickup SDK's error types and API call helper (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.common

import android.content.Context
import com.radiusnetworks.flybuy.api.network.common.ApiErrorResponse
import com.radiusnetworks.flybuy.api.network.common.ApiResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * A failed SDK call: code is the HTTP status, or -1 when no answer came.
 */
open class SdkError(
    val code: Int,
    val type: ResponseEventType = ResponseEventType.FAILED,
    val errors: Map<String, List<String>>? = null
) {
    open fun description(): String = errors?.values?.flatten()?.joinToString() ?: "error $code"
}

/**
 * An error of a known kind; its code is the kind's ordinal.
 */
open class GenericSdkError<T : Enum<T>>(
    type: ResponseEventType,
    val errorType: T,
    errors: Map<String, List<String>>?
) : SdkError(errorType.ordinal, type, errors)

/**
 * Paging of a list answer.
 */
data class Pagination(val currentPage: Int, val totalPages: Int, val totalEntries: Int)

/**
 * An exception as an SdkError with code -1.
 */
fun Exception.toSdkError(): SdkError = SdkError(-1, errors = mapOf("error" to listOf(message ?: toString())))

/**
 * Runs request on an IO thread, lets databaseUpdate see every answer, then passes the mapped body
 * (or the error) to callback; returns once callback has run, as its callers await.
 */
fun <T, R> executeApi(
    context: Context,
    request: () -> ApiResponse<T>,
    mapFunction: (T) -> R,
    databaseUpdate: (ApiResponse<T>) -> Unit,
    callback: ((R?, SdkError?) -> Unit)?
) {
    runBlocking(Dispatchers.IO) {
        val response = try {
            request()
        } catch (e: Exception) {
            ApiErrorResponse<T>(-1, e.toString())
        }
        databaseUpdate(response)
        when (response) {
            is ApiSuccessResponse -> callback?.invoke(mapFunction(response.body), null)
            is ApiErrorResponse -> callback?.invoke(null, SdkError(response.code, errors = mapOf("error" to listOf(response.message))))
            else -> callback?.invoke(null, null)
        }
    }
}
