/*
 * Records mobile app messaging engagement events in local storage and later uploads them in
 * batches. SDK events enter through onEventPublished, which drops notification events for other
 * destinations and hands the rest to the disk I/O executor. There each kind of event becomes a
 * JSON event through recordEvent, createBaseEvent and storeEvent, and storeEvent wraps it as an
 * EngagementItem with the current session id. Foreground and background events also call
 * sendAnalytics, which only schedules a job. The scheduler later calls processJob, which reads up
 * to a batch of stored items, posts them through the network client and deletes the sent ones by
 * id, while a module preference flag decides whether a foreground event counts as the first app
 * open.
 */
package com.salesforce.marketingcloud.mobileappmessaging.analytics

import androidx.core.content.edit
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.http.processCode
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.pushmodels.NotificationClickEvent
import com.salesforce.marketingcloud.pushmodels.NotificationEvent
import com.salesforce.marketingcloud.pushmodels.NotificationOpenEvent
import com.salesforce.marketingcloud.pushmodels.PushReceivedEvent
import com.salesforce.marketingcloud.pushmodels.isNotificationEventForDestination
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobConfig
import com.salesforce.marketingcloud.sfmcsdk.components.jobscheduler.JobResult
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationBackgroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import com.salesforce.marketingcloud.sfmcsdk.components.utils.namedRunnable
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.toMap
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * Holds no in-memory queue: every recorded event goes straight to engagementItemStorage, and that
 * storage is the only state shared between the recording path and processJob.
 */
internal class MAMEngagementAnalytics(
    private val config: MobileAppMessagingConfig,
    private val storageManager: MobileAppMessagingStorageManager,
    private val sdkComponents: SFMCSdkComponents,
    private val networkManager: NetworkManager,
    private val apiJobManager: SdkJobScheduler,
) {
    companion object {
        private const val TAG = "MAMEngagementAnalytics"

        /**
         * Aliases of EngagementItem.Type that give each recorded event its stored type; the record
         * methods pass these rather than the enum entries directly.
         */
        val FIRST_APP_OPEN_EVENT = EngagementItem.Type.FIRST_APP_OPEN
        val APP_OPEN_EVENT = EngagementItem.Type.APP_OPEN
        val APP_OPEN_FROM_PUSH_EVENT = EngagementItem.Type.OPEN
        val PUSH_RECEIVED_EVENT = EngagementItem.Type.RECEIVED
        val PUSH_IMAGE_CLICK_EVENT = EngagementItem.Type.IMAGE_CLICK
        val PUSH_BUTTON_CLICK_EVENT = EngagementItem.Type.BUTTON_CLICK

        /**
         * Key under which sendAnalytics puts the batch size into the job extras and processJob
         * reads it back; when it is absent or not an Int, processJob falls back to
         * DEFAULT_BATCH_SIZE.
         */
        private const val KEY_BATCH_SIZE = "batch_size"
        private const val DEFAULT_BATCH_SIZE = 999
        /**
         * Read by isFirstAppOpen with a default of true; onEventPublished writes false after
         * recording the first open, so a missing key means no first open has been recorded yet.
         */
        internal const val KEY_FIRST_APP_OPEN_SENT = "first_app_open_sent"

        // Mapping of engagement event IT fields
        private const val ENGAGEMENT_EVENT_KEY_EVENT_ID = "eventId"
        private const val ENGAGEMENT_EVENT_KEY_MESSAGE_ID = "messageId"
        private const val ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_ID = "clickedObjectId"
        private const val ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_TYPE = "clickObjectType"
        private const val ENGAGEMENT_EVENT_KEY_PROPERTY_BAG = "propertyBag"
        private const val ENGAGEMENT_EVENT_KEY_RECEIPT_DATE_UTC = "receiptDateUtc"
        /**
         * Passed to the network client as the request name and also put into the scheduled job's
         * extras as request_name.
         */
        private const val REQUEST_NAME = "EngagementEventsRequest"
    }

    // ===== CORE HELPER FUNCTIONS =====

    private val networkClient = EngagementAnalyticsNetworkClient(config, storageManager, networkManager)

    /**
     * Every event gets a fresh random UUID as eventId and the given propertyBag, which may be
     * null; additionalFields runs last on the same object, so it can add keys or overwrite them.
     */
    private fun createBaseEvent(
        propertyBag: JSONObject? = null,
        additionalFields: (JSONObject.() -> Unit)? = null,
    ): JSONObject {
        return JSONObject().apply {
            put(ENGAGEMENT_EVENT_KEY_EVENT_ID, UUID.randomUUID().toString())
            put(ENGAGEMENT_EVENT_KEY_PROPERTY_BAG, propertyBag)
            additionalFields?.invoke(this)
        }
    }

    private fun createAppOpenEvent(propertyBag: JSONObject? = null): JSONObject {
        return createBaseEvent(propertyBag)
    }

    private fun createAppOpenFromPushEvent(
        event: NotificationEvent,
        propertyBag: JSONObject? = null,
    ): JSONObject {
        return createBaseEvent(propertyBag) {
            put(ENGAGEMENT_EVENT_KEY_MESSAGE_ID, event.notificationMessage.id)
        }
    }

    private fun createFirstAppOpenEvent(propertyBag: JSONObject? = null): JSONObject {
        return createBaseEvent(propertyBag)
    }

    private fun createPushButtonClickEvent(
        messageId: String,
        clickedObjectId: String,
        propertyBag: JSONObject? = null,
    ): JSONObject {
        return createBaseEvent(propertyBag) {
            put(ENGAGEMENT_EVENT_KEY_MESSAGE_ID, messageId)
            put(ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_ID, clickedObjectId)
            // The clicked object type is the literal Button here, while createPushImageClickEvent
            // writes image; both are stored exactly as written.
            put(ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_TYPE, "Button")
        }
    }

    private fun createPushImageClickEvent(
        messageId: String,
        clickedObjectId: String,
        propertyBag: JSONObject? = null,
    ): JSONObject {
        return createBaseEvent(propertyBag) {
            put(ENGAGEMENT_EVENT_KEY_MESSAGE_ID, messageId)
            put(ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_ID, clickedObjectId)
            put(ENGAGEMENT_EVENT_KEY_CLICKED_OBJECT_TYPE, "image")
        }
    }

    private fun createPushReceivedEvent(
        messageId: String,
        receiptDateUtc: Long,
        propertyBag: JSONObject? = null,
    ): JSONObject {
        return createBaseEvent(propertyBag) {
            put(ENGAGEMENT_EVENT_KEY_MESSAGE_ID, messageId)
            // The epoch-millisecond timestamp is stored as a Date object rather than as the raw
            // number.
            put(ENGAGEMENT_EVENT_KEY_RECEIPT_DATE_UTC, Date(receiptDateUtc))
        }
    }

    private fun getReadyToSendEngagementItems(batchSize: Int): List<EngagementItem> {
        // Returns at most batchSize stored items of the ENGAGEMENT category; storeEvent files
        // every item under this category, so all recorded events are eligible.
        return storageManager.engagementItemStorage.getItemsByCategory(Event.Category.ENGAGEMENT, batchSize)
    }

    private fun isFirstAppOpen(): Boolean {
        return storageManager.modulePreferences.getBoolean(KEY_FIRST_APP_OPEN_SENT, true)
    }

    // ===== SENDING AND STORAGE =====

    private fun processEngagementAnalyticsSending(engagementItems: List<EngagementItem>): JobResult {
        return try {
            // Builds the comma-joined id list, e.g. items with ids 3 and 7 give "3,7"; items with
            // a null id are still sent but are left out of this list, so they are not purged here.
            val eTagAggregation = engagementItems.mapNotNull { it.id?.toString() }.joinToString(",")

            val response = networkClient.sendEngagementAnalytics(engagementItems, eTagAggregation, REQUEST_NAME)

            if (response.isSuccessful) {
                SdkLogger.MAM.d(TAG) { "Successfully sent ${engagementItems.size} engagement analytics items." }
                // Deletion happens only after a successful response, so items from a failed upload
                // stay stored and a later job picks them up.
                purgeSuccessfullySentItems(eTagAggregation)
            } else {
                SdkLogger.MAM.e(TAG) { "Failed to send engagement analytics items. Response code: ${response.code}" }
            }

            // The job result comes from the response in both branches; only an exception while
            // sending turns into RETRY.
            response.processCode()
        } catch (ex: Exception) {
            SdkLogger.MAM.e(TAG, ex) { "Failed to process engagement analytics sending" }
            JobResult.RETRY
        }
    }

    private fun purgeSuccessfullySentItems(tags: String) {
        // An empty string arises when no item had an id; splitting it would yield one empty id, so
        // the method returns early instead.
        if (tags.isBlank()) {
            SdkLogger.MAM.w(TAG) { "No item IDs provided for deletion" }
            return
        }

        try {
            // Splits the aggregation back into string ids, e.g. "3,7" becomes ["3", "7"].
            val itemIds = tags.split(",").toTypedArray()
            storageManager.engagementItemStorage.deleteItems(itemIds)
            SdkLogger.MAM.d(TAG) { "Successfully purged ${itemIds.size} sent engagement items" }
        } catch (ex: Exception) {
            // A failed delete is only logged, so those items stay stored and may be sent again by
            // a later job.
            SdkLogger.MAM.e(TAG, ex) { "Failed to purge sent engagement items with IDs: $tags" }
        }
    }

    /**
     * Inline wrapper that logs, builds the event through eventCreator and stores it stamped with
     * the current time; storeEvent catches its own failures, so this catch mainly covers
     * exceptions thrown while building the event.
     */
    private inline fun recordEvent(
        eventType: EngagementItem.Type,
        logMessage: String,
        errorMessage: String,
        eventCreator: () -> JSONObject,
    ) {
        try {
            SdkLogger.MAM.d(TAG) { logMessage }
            val currentTime = Date()
            storeEvent(eventType, eventCreator(), currentTime)
        } catch (ex: Exception) {
            SdkLogger.MAM.e(TAG, ex) { errorMessage }
        }
    }

    private fun storeEvent(
        eventType: EngagementItem.Type,
        statsEvent: JSONObject,
        eventTime: Date,
    ) {
        try {
            // Converts the JSON to a map and adds the current session id, overwriting any
            // sessionId key the event already had.
            val engagementMap = statsEvent.toMap().toMutableMap()
            engagementMap["sessionId"] = sdkComponents.sessionManager.sessionId

            val analyticsItem =
                EngagementItem(
                    null,
                    eventType,
                    Event.Category.ENGAGEMENT,
                    eventTime.time,
                    0,
                    engagementMap,
                    null,
                )

            // Storage failures are logged and swallowed, so callers cannot tell whether an event
            // was kept.
            storageManager.engagementItemStorage.add(analyticsItem)
            SdkLogger.MAM.d(TAG) { "Stored event type ${eventType.name} successfully" }
        } catch (ex: Exception) {
            SdkLogger.MAM.e(TAG, ex) { "Failed to store event type ${eventType.name}" }
        }
    }

    // ===== PUBLIC INTERFACE =====

    fun onEventPublished(event: SdkEvent) {
        try {
            // Filter events for MAM destination only
            if (event is NotificationEvent && !event.isNotificationEventForDestination(2)) {
                return
            }
            // Handling moves to the disk I/O executor, where the recording and preference writes
            // touch storage.
            namedRunnable(sdkComponents.executors.diskIO, "onEventPublished_handling") {
                when (event) {
                    is OnApplicationForegroundEvent -> {
                        // The first foreground records FIRST_APP_OPEN and then writes the flag to
                        // false, so every later foreground records APP_OPEN instead.
                        if (isFirstAppOpen()) {
                            recordFirstAppOpen(event)
                            storageManager.modulePreferences.edit { putBoolean(KEY_FIRST_APP_OPEN_SENT, false) }
                        } else {
                            recordAppOpen(event)
                        }
                        // Scheduling comes after recording, so the job can include the open that
                        // was just stored.
                        sendAnalytics()
                    }

                    is OnApplicationBackgroundEvent -> {
                        sendAnalytics()
                    }

                    is PushReceivedEvent -> {
                        recordPushReceived(event)
                    }

                    is NotificationClickEvent -> {
                        // Only these two action types are recorded; a click with any other action
                        // type produces no event.
                        if (event.actionType == "com.salesforce.marketingcloud.notifications.CAROUSEL_IMAGE_CLICK") {
                            recordPushImageClick(event)
                        } else if (event.actionType == "com.salesforce.marketingcloud.notifications.BUTTON_CLICK") {
                            recordPushButtonClick(event)
                        }
                    }

                    is NotificationOpenEvent -> {
                        recordAppOpenFromPush(event)
                    }
                }
            }
        } catch (ex: Exception) {
            // Logs failures thrown in this method itself, such as in the destination check; the
            // record and store steps already catch their own.
            SdkLogger.MAM.e(TAG, ex) { "Failed to process SDK event: ${event.javaClass.simpleName}" }
        }
    }

    internal fun processJob(jobConfig: JobConfig): JobResult {
        return try {
            // A batch_size extra of e.g. 50 limits the read to 50 items; a missing or non-Int
            // value uses 999.
            val batchSize = (jobConfig.extras?.get(KEY_BATCH_SIZE) as? Int) ?: DEFAULT_BATCH_SIZE
            val engagementItems = getReadyToSendEngagementItems(batchSize)

            val jobResult: JobResult
            if (engagementItems.isEmpty()) {
                // With nothing stored, the job succeeds without making any network call.
                return JobResult.SUCCESS
            } else {
                jobResult = processEngagementAnalyticsSending(engagementItems)
                if (jobResult == JobResult.SUCCESS) {
                    SdkLogger.MAM.d(TAG) { "Successfully processed engagement analytics job" }
                } else {
                    SdkLogger.MAM.w(TAG) { "Failed to process engagement analytics job $jobResult" }
                }
                return jobResult
            }
        } catch (ex: Exception) {
            SdkLogger.MAM.e(TAG, ex) { "Error processing engagement analytics job: ${ex.message}" }
            // Errors outside the send, such as a failed storage read, end as FAILURE, while errors
            // inside the send return RETRY.
            JobResult.FAILURE
        }
    }

    /**
     * The foreground event itself is not used; the stored event holds an eventId, a null property
     * bag and, added in storeEvent, the session id.
     */
    fun recordAppOpen(_event: OnApplicationForegroundEvent) {
        recordEvent(
            eventType = APP_OPEN_EVENT,
            logMessage = "Recording app open event",
            errorMessage = "Failed to record app open event",
        ) {
            createAppOpenEvent()
        }
    }

    /**
     * Links the open to the notification through its message id; no property bag is passed.
     */
    fun recordAppOpenFromPush(event: NotificationEvent) {
        recordEvent(
            eventType = APP_OPEN_FROM_PUSH_EVENT,
            logMessage = "Recording app open from push event for message: ${event.notificationMessage.id}",
            errorMessage = "Failed to record app open from push event",
        ) {
            createAppOpenFromPushEvent(event)
        }
    }

    fun recordFirstAppOpen(_event: OnApplicationForegroundEvent) {
        recordEvent(
            eventType = FIRST_APP_OPEN_EVENT,
            logMessage = "Recording first app open event",
            errorMessage = "Failed to record first app open event",
        ) {
            createFirstAppOpenEvent()
        }
    }

    /**
     * Uses the click's actionItemId as the clicked object id, with the object type set to Button.
     */
    fun recordPushButtonClick(event: NotificationClickEvent) {
        recordEvent(
            eventType = PUSH_BUTTON_CLICK_EVENT,
            logMessage = "Recording push button click event for message: ${event.notificationMessage.id}, button: ${event.actionItemId}",
            errorMessage = "Failed to record push button click event",
        ) {
            createPushButtonClickEvent(event.notificationMessage.id, event.actionItemId)
        }
    }

    fun recordPushImageClick(event: NotificationClickEvent) {
        recordEvent(
            eventType = PUSH_IMAGE_CLICK_EVENT,
            logMessage = "Recording push image click event for message: ${event.notificationMessage.id}, item: ${event.actionItemId}",
            errorMessage = "Failed to record push image click event",
        ) {
            createPushImageClickEvent(event.notificationMessage.id, event.actionItemId)
        }
    }

    fun recordPushReceived(event: PushReceivedEvent) {
        // Push messages with no message type are skipped with a debug log, and nothing is stored.
        if (event.messageType != null) {
            recordEvent(
                eventType = PUSH_RECEIVED_EVENT,
                logMessage = "Recording push received event for message: ${event.notificationMessage.id}",
                errorMessage = "Failed to record push received event",
            ) {
                createPushReceivedEvent(
                    event.notificationMessage.id,
                    event.receivedTimestamp,
                    event.notificationMessage.propertyBag?.let { JSONObject(it) },
                )
            }
        } else {
            SdkLogger.MAM.d(TAG) { "Unknown Push Message Type, Push Received will not be processed" }
        }
    }

    /**
     * Sends nothing itself: it schedules the engagement job with the batch size and request name
     * in its extras, and processJob reads them when the job runs.
     */
    fun sendAnalytics(batchSize: Int = DEFAULT_BATCH_SIZE) {
        try {
            val extras = mapOf(KEY_BATCH_SIZE to batchSize, "request_name" to REQUEST_NAME)
            apiJobManager.scheduleEngagement(extras)
            SdkLogger.MAM.d(TAG) { "Scheduled engagement analytics job with batch size $batchSize" }
        } catch (ex: Exception) {
            SdkLogger.MAM.e(TAG, ex) { "Failed to schedule engagement analytics sending" }
        }
    }

    /**
     * Uses the storageManager passed in rather than the one given to the constructor; with
     * clearData false it does nothing, and a failed delete is only logged.
     */
    fun shutDown(
        storageManager: MobileAppMessagingStorageManager,
        clearData: Boolean,
    ) {
        if (clearData) {
            try {
                storageManager.engagementItemStorage.deleteAll()
                SdkLogger.MAM.d(TAG) { "Cleared all MAM engagement analytics data" }
            } catch (ex: Exception) {
                SdkLogger.MAM.e(TAG, ex) { "Failed to clear MAM engagement analytics data" }
            }
        }
    }
}
