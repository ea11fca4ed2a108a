package com.radiusnetworks.flybuy.sdk.notify.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AnalyticsSyncWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    /**
     * Runs the notify event operation and evaluates the returned error code per the attached
     * table, using a Coroutine suspension to await the error response
     *
     * | Error code        | Action   |
     * -------------------------------
     * | None              | Success  |
     * | Negative value    | Fail     |
     * | 500 and above     | Fail     |
     * | Any other value   | Retry    |
     * -------------------------------
     **/
    override suspend fun doWork(): Result = coroutineScope {
        // Each run syncs through the shared NotifyManager instance, so the work is tied to the
        // SDK's singleton state.
        val sdkNotifyEvents = NotifyManager.getInstance().notifyEventOperation
        // Turns the callback into a suspend point; resuming a second time would throw, so
        // syncEvents must call back exactly once.
        val sdkError = suspendCoroutine<SdkError?> { cont ->
            sdkNotifyEvents.syncEvents { sdkError ->

                cont.resume(sdkError)
            }
        }

        // A null error means the sync succeeded.
        val errorCode = sdkError?.code
            ?: return@coroutineScope Result.success()

        // For example, -1 and 503 fail, while 0 and 404 retry.
        return@coroutineScope when (errorCode) {
            in Int.MIN_VALUE..-1 -> Result.failure()
            in 500..Int.MAX_VALUE -> Result.failure()
            else -> Result.retry()
        }
    }
}
