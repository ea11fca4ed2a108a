/*
 * Stores analytics events locally and schedules a background upload for them through WorkManager.
 * recordEvent inserts the event on a background coroutine and only then enqueues the sync job.
 * Every call enqueues under one unique name with REPLACE, so a burst of events leaves one pending
 * job, whose 10-second delay restarts on each new event.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.analytics.AnalyticsSyncWorker
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventListenerRegistry
import com.radiusnetworks.flybuy.sdk.notify.data.events.EventRepository
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class EventRecorder(
  private val localEventsRepository: EventRepository,
  private val remoteEventsRepository: EventListenerRegistry
) {

  /**
   * Null arguments are left out rather than stored as empty values; for example siteId "12", major
   * 3 and minor null give {site_id=12, beacon_major=3}.
   */
  fun buildAnalyticsParams(siteId: String?, major: Int?, minor: Int?): Map<String, String> {
    return buildMap {
      siteId?.let { put("site_id", it) }
      major?.let { put("beacon_major", it.toString()) }
      minor?.let { put("beacon_minor", it.toString()) }
    }
  }

  fun scheduleAnalyticsSync() {
    //Restriction on works
    val constraints = Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build()

    // Waits for a network connection; a failed attempt is retried with exponential backoff
    // starting at 30 seconds.
    val work = OneTimeWorkRequestBuilder<AnalyticsSyncWorker>()
      .setInitialDelay(10L, TimeUnit.SECONDS)
      .setConstraints(constraints)
      .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
      .addTag("FLYBUY_NOTIFY_ANALYTICS_SYNC_WORK")
      .build()

    val context = NotifyManager.getInstance().applicationContext

    WorkManager.getInstance(context)
      .enqueueUniqueWork(
        "FLYBUY_NOTIFY_ANALYTICS_SYNC_WORK",
        ExistingWorkPolicy.REPLACE,
        work
      )
  }

  /**
   * Returns at once. The insert finishes before the sync is scheduled, so the queued job runs
   * after the event has been stored.
   */
  fun recordEvent(event: Event) {
    CoroutineScope(Dispatchers.Default).launch {
      localEventsRepository.insert(event)
      scheduleAnalyticsSync()
    }
  }

  /**
   * Uploads the stored events; callback gets the first error, or null when all were sent.
   */
  fun syncEvents(callback: (SdkError?) -> Unit) {
    remoteEventsRepository.setListener(callback)
  }
}
