package com.radiusnetworks.flybuy.sdk.notify.data.error

import androidx.annotation.Keep
import com.radiusnetworks.flybuy.sdk.data.common.GenericSdkError
import com.radiusnetworks.flybuy.sdk.jobs.ResponseEventType

/**
 * Failed Notify result.
 *
 * @param errorType The kind of Notify error that occurred
 */
@Keep
class NotifyError(errorType: NotifyErrorType) : GenericSdkError<NotifyErrorType>(
    ResponseEventType.FAILED,
    errorType,
    mapOf("error" to listOf(errorType.description))
) {

    /**
     * Returns the same text that the constructor places under the "error" key.
     */
    override fun description(): String = errorType.description
}
