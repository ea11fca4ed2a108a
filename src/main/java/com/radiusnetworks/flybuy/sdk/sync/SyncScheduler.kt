/*
 * Schedules a repeating, network-constrained run of SyncWorker through WorkManager under one
 * unique work name. enqueueConfigSync first asks WorkManager for any work info under that name and
 * enqueues only when the list is empty, so repeated calls keep an existing schedule and its start
 * offset.
 */
package com.radiusnetworks.flybuy.sdk.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Used as both the unique work name and the tag, so the lookup and the enqueue refer to the same
 * job.
 */
private const val FLYBUY_CONFIG_SYNC_WORK = "FLYBUY_CONFIG_SYNC_WORK"

class SyncScheduler(context: Context) {
    private val appContext = context.applicationContext

    /**
     * The get() call blocks the calling thread until WorkManager answers the lookup.
     */
    fun enqueueConfigSync() {
        appContext?.let { context ->
            val hasPendingSync = WorkManager.getInstance(context).getWorkInfosForUniqueWork(FLYBUY_CONFIG_SYNC_WORK).get()
                .isNotEmpty()

            if (!hasPendingSync) {
                // Random start offset of up to two hours
                val delay = (0 until 7200).random().toLong()

                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // Repeats every 3 hours, with a 5-minute flex window at the end of each period.
                val syncRequest = PeriodicWorkRequestBuilder<SyncWorker>(3, TimeUnit.HOURS, 5,
                    TimeUnit.MINUTES)
                    .setInitialDelay(delay, TimeUnit.SECONDS)
                    .setConstraints(constraints)
                    .addTag(FLYBUY_CONFIG_SYNC_WORK)
                    .build()

                WorkManager.getInstance(context).enqueueUniquePeriodicWork(FLYBUY_CONFIG_SYNC_WORK, ExistingPeriodicWorkPolicy.REPLACE, syncRequest)
            }
        }
    }
}
