/*
 * Runs the periodic config sync. When the context reports that a sync is due, it fetches the
 * config through FlyBuyCore and records the sync time from the fetch callback. An error in the
 * callback returns retry, so WorkManager reschedules the work with backoff; otherwise it returns
 * success.
 */
package com.radiusnetworks.flybuy.sdk.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.util.needConfigSync
import com.radiusnetworks.flybuy.sdk.util.setLastConfigSyncTime
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SyncWorker(private val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        if (context.needConfigSync()) {
            var hasError = false
            async {
                FlyBuyCore.config.fetch { _, error ->
                    hasError = error != null
                    context.setLastConfigSyncTime(System.currentTimeMillis())
                }
            }.await()

            if (hasError) {
                Result.retry()
            } else {
                Result.success()
            }
        } else {
            // No sync is due, so it reports success without fetching.
            Result.success()
        }
    }
}
