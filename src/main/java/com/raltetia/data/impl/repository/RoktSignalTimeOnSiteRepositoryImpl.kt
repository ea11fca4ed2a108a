/*
 * Measures how long a user stays on an advertiser page and reports it as a time-on-site event. A
 * start call stores the event request and a start timestamp per parent GUID, cancels any earlier
 * timer for that GUID and starts a four-minute timer. An end call, or an app resume for
 * external-browser pages, cancels the timer and removes the timestamp under the mutex, so a timer
 * that fires later finds no timestamp and sends nothing. Sending clears the job, request and
 * timestamp entries for that GUID.
 */
package com.raltetia.data.impl.repository

import com.raltetia.common.api.ResumeLifecycleHandler
import com.raltetia.common.api.RoktLifeCycleObserver
import com.raltetia.core.model.event.EventNameValueModel
import com.raltetia.core.model.event.EventRequestModel
import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.model.event.ObjectDataModel
import com.raltetia.core.models.RoktSdkConfig
import com.raltetia.data.api.RoktEventRepository
import com.raltetia.data.api.RoktSignalTimeOnSiteRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import java.util.concurrent.ConcurrentHashMap

internal class RoktSignalTimeOnSiteRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: RoktEventRepository,
    private val lifeCycleObserver: RoktLifeCycleObserver,
    private val roktSdkConfig: RoktSdkConfig,
) : RoktSignalTimeOnSiteRepository {

    /**
     * These maps are all keyed by parent GUID; the mutex groups updates that must change several
     * of them together.
     */
    private val jobsMap: MutableMap<String, Job> = ConcurrentHashMap()
    private val eventTimestampMap: MutableMap<String, Long> = ConcurrentHashMap()
    private val eventStoreMap: MutableMap<String, EventRequestModel> = ConcurrentHashMap()
    private val resumeLifecycleHandlerMap: MutableMap<String, ResumeLifecycleHandler> = ConcurrentHashMap()
    private val mutex = Mutex()

    /**
     * Returns elapsed milliseconds as a string, or null when no start was recorded or it was
     * already consumed; a start at 1000 read at 4500 gives "3500".
     */
    private fun calculateTimeDifference(parentGuid: String) =
        eventTimestampMap[parentGuid]?.let { eventTimestamp ->
            (System.currentTimeMillis() - eventTimestamp).toString()
        }

    private fun getLifecycleHandler(parentGuid: String) = object : ResumeLifecycleHandler {
        override fun resume() {
            // True is passed because these handlers are registered only for external-browser
            // pages, so returning to the app ends timing with the close trigger.
            recordTimeOnSiteEndTime(parentGuid, true)
        }
    }

    private suspend fun sendTosEvent(
        parentGuid: String,
        timeDifference: String,
        trigger: String,
        isExternalBrowser: Boolean,
    ) {
        eventStoreMap[parentGuid]?.run {
            // The event is posted only when this flag is on; with the flag off, the entries are
            // still cleared below.
            if (roktSdkConfig.isFeatureFlagEnabled("time-on-site")) {
                val objectData = ObjectDataModel(
                    durationMs = timeDifference,
                    isSupported = "true",
                    trigger = trigger,
                    browserType = if (isExternalBrowser) {
                        "external"
                    } else {
                        "internal"
                    },
                )
                eventRepository.postEvent(
                    event = this.eventType,
                    sessionId = this.sessionId,
                    parentGuid = this.parentGuid,
                    token = this.token,
                    pageInstanceGuid = this.pageInstanceGuid,
                    objectDataModel = objectData,
                    extraMetadata = this.metadata,
                    attributes = this.attributes,
                )
            }
        }
        // Cleanup runs even when no request was stored or nothing was posted, so no state for the
        // GUID is left after a send attempt.
        mutex.withLock {
            jobsMap.remove(parentGuid)
            eventStoreMap.remove(parentGuid)
            eventTimestampMap.remove(parentGuid)
        }
    }

    // Sends a timeout event if no end time was recorded within four minutes.
    private fun startTimer(parentGuid: String, isExternalBrowser: Boolean) {
        jobsMap[parentGuid] = coroutineScope.launch(ioDispatcher) {
            // The delay returns Unit, so run just executes the block after the wait; cancelling
            // the job during the delay skips the send entirely.
            delay(120_000L * 2).run {
                val timeDifference = calculateTimeDifference(parentGuid)
                timeDifference?.let {
                    sendTosEvent(
                        parentGuid,
                        timeDifference = it,
                        trigger = TIMEOUT_TRIGGER,
                        isExternalBrowser = isExternalBrowser,
                    )
                }
            }
        }
    }

    override suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<EventNameValueModel>,
        attributes: List<EventNameValueModel>,
        isExternalBrowser: Boolean,
    ) {
        // Only external-browser pages rely on an app resume to detect the user coming back.
        if (isExternalBrowser) {
            val resumeLifecycleHandler = getLifecycleHandler(parentGuid)
            lifeCycleObserver.registerResumeHandler(resumeLifecycleHandler)
            synchronized(this) {
                resumeLifecycleHandlerMap[parentGuid] = resumeLifecycleHandler
            }
        }
        val eventRequestModel = EventRequestModel(
            sessionId = sessionId,
            eventType = EventTypeModel.SignalTimeOnSite,
            token = token,
            parentGuid = parentGuid,
            pageInstanceGuid = pageInstanceGuid,
            instanceGuid = "",
            attributes = attributes,
            metadata = extraMetadata,
        )
        mutex.withLock {
            // A repeated start for the same GUID replaces the earlier timer and resets the
            // timestamp, so timing restarts from this call.
            jobsMap[parentGuid]?.cancel()
            eventStoreMap[parentGuid] = eventRequestModel
            eventTimestampMap[parentGuid] = System.currentTimeMillis()
        }
        // The new job is stored in jobsMap by startTimer, so a later end call can cancel it.
        startTimer(parentGuid, isExternalBrowser)
    }

    override fun recordTimeOnSiteEndTime(parentGuid: String, isExternalBrowser: Boolean) {
        // Returns at once; the work runs on the scope's own dispatcher rather than ioDispatcher.
        coroutineScope.launch {
            val timeDifference = mutex.withLock {
                jobsMap[parentGuid]?.cancel()
                // Removing the timestamp inside the lock means a timer or a second end call for
                // this GUID then gets null and does not send again.
                calculateTimeDifference(parentGuid).also { eventTimestampMap.remove(parentGuid) }
            }
            if (timeDifference != null) {
                sendTosEvent(parentGuid, timeDifference, CLOSE_TRIGGER, isExternalBrowser)
            }
        }
    }

    private companion object {
        const val TIMEOUT_TRIGGER = "timeout"
        const val CLOSE_TRIGGER = "advertiserPageClosed"
    }
}
