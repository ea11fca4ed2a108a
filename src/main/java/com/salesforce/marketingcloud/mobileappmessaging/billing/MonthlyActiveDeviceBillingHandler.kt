/*
 * Records a billing event each time the app comes to the foreground, and schedules a job to upload
 * stored billing events on both foreground and background. onEventPublished hands work to the disk
 * IO executor. There it stores an EngagementItem built from a JSON event with a random eventId and
 * the current session id, then asks the job scheduler for a billing job. processJob runs from that
 * job: it checks the network manager, fetches a batch of billing items, sends them with their ids
 * joined by commas, and deletes those ids from storage only after a successful response. The
 * storing, sending, purging and scheduling steps catch and log their own exceptions instead of
 * throwing.
 */
package com.salesforce.marketingcloud.mobileappmessaging.billing

import androidx.annotation.VisibleForTesting
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.analytics.EngagementAnalyticsNetworkClient
import com.salesforce.marketingcloud.mobileappmessaging.analytics.EngagementItem
import com.salesforce.marketingcloud.mobileappmessaging.http.processCode
import com.salesforce.marketingcloud.mobileappmessaging.jobs.SdkJobScheduler
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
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
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension
import org.json.JSONObject
import java.util.Date
import java.util.UUID

/**
 * The config parameter is used only to build the network client; the other dependencies are kept
 * as properties.
 */
internal class MonthlyActiveDeviceBillingHandler(
    config: MobileAppMessagingConfig,
    val storage: MobileAppMessagingStorageManager,
    val components: SFMCSdkComponents,
    val networkManager: NetworkManager,
    val jobManager: SdkJobScheduler,
) {

    /**
     * The client shares this handler's storage and network manager.
     */
    private val networkClient = EngagementAnalyticsNetworkClient(config, storage, networkManager)

    // Base event creation
    private fun createBaseEvent(
        propertyBag: JSONObject? = null,
        additionalFields: (JSONObject.() -> Unit)? = null
    ): JSONObject {
        // Each event gets a fresh random UUID. Putting a null property bag removes that key in
        // org.json, so with null no propertyBag key is written.
        return JSONObject().apply {
            put(EVENT_ID, UUID.randomUUID().toString())
            put(PROPERTY_BAG, propertyBag)
            // additionalFields runs last with the object as receiver, so it could overwrite
            // eventId or propertyBag.
            additionalFields?.invoke(this)
        }
    }

    private fun createBillingEvent(
        propertyBag: JSONObject? = null
    ): JSONObject {
        // No additional fields are passed, so a billing event carries only eventId and the
        // optional property bag.
        return createBaseEvent(propertyBag, null)
    }

    // Process billing sending logic
    private fun processBillingSending(billingItems: List<EngagementItem>): JobResult {
        return try {
            // Items with a null id are left out of the batch string, but the full list is still
            // sent. For example, ids 4, null and 7 give "4,7".
            val batchString = billingItems.mapNotNull { it.id?.toString() }.joinToString(",")
            val sendBillingResponse = networkClient.sendBilling(billingItems, batchString, MAD_BILLING_REQUEST_NAME)

            // Failed items stay in storage, so a later job fetches them again.
            if (sendBillingResponse.isSuccessful) {
                SdkLogger.MAM.d(TAG) { "Successfully sent ${billingItems.size} billing items. Response: ${sendBillingResponse.body}" }
                purgeSuccessfullySentItems(batchString)
            } else {
                SdkLogger.MAM.e(TAG) { "Failed to send billing items. Response code: ${sendBillingResponse.code}" }
            }

            // processCode turns the response code into the job result. An exception from
            // sendBilling yields RETRY through the catch below.
            sendBillingResponse.processCode()
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to process billing sending" }
            JobResult.RETRY
        }
    }


    private fun purgeSuccessfullySentItems(batchString: String) {
        // The string is blank when the list was empty or every item had a null id.
        if (batchString.isBlank()) {
            SdkLogger.MAM.w(TAG) { "No item IDs provided for deletion" }
            return
        }

        try {
            // "4,7" splits into the ids "4" and "7" for deletion.
            val itemIds = batchString.split(",").toTypedArray()
            storage.engagementItemStorage.deleteBillingItems(itemIds)

            SdkLogger.MAM.d(TAG) { "Successfully purged ${itemIds.size} sent billing items" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to purge sent billing items with IDs: $batchString" }
            // Don't rethrow; the items were already sent
        }
    }

    // Event recording logic
    @VisibleForTesting
    internal fun recordBillingEvent(
        event: OnApplicationForegroundEvent,
    ) {
        // The foreground event argument is not read; every recorded event has the same shape.
        recordEvent(
            eventType = EngagementItem.Type.MAD_EVENT,
            logMessage = "Recording billing event",
            errorMessage = "Failed to billing event"
        ) {
            createBillingEvent(
                propertyBag = null
            )
        }
    }

    /**
     * Inlined, so the eventCreator lambda runs inside this try. Its failures are logged with
     * errorMessage, just like storage failures, and never reach the caller.
     */
    private inline fun recordEvent(
        eventType: EngagementItem.Type,
        logMessage: String,
        errorMessage: String,
        eventCreator: () -> JSONObject
    ) {
        try {
            SdkLogger.MAM.d(TAG) { logMessage }
            // The timestamp is taken at recording time, not when the event is sent.
            storeEvent(eventType, eventCreator(), Date())
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { errorMessage }
        }
    }

    private fun storeEvent(eventType: EngagementItem.Type, statsEvent: JSONObject, eventTime: Date) {
        try {
            // Get existing extras from JSON event
            val jsonExtras = SFMCExtension.toMap(statsEvent)
            // Add sessionId
            val mutableExtras = jsonExtras.toMutableMap()
            // sessionId is added after the JSON is converted, so it replaces any key of the same
            // name.
            mutableExtras["sessionId"] = components.sessionManager.sessionId

            val finalExtras = mutableExtras

            // Each new item gets category BILLING, status 0, and the event time in epoch
            // milliseconds.
            val engagementItem = EngagementItem(
                eventType = eventType,
                category = Event.Category.BILLING,
                timeStamp = eventTime.time,
                status = 0,
                payload = finalExtras
            )

            storage.engagementItemStorage.add(engagementItem)
            SdkLogger.MAM.d(TAG) { "Stored event type ${eventType.name} successfully" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to store event type ${eventType.name}" }
        }
    }

    fun onEventPublished(event: SdkEvent) {
        try {
            // Storage and scheduling run on the disk IO executor. The surrounding try covers the
            // namedRunnable call itself.
            namedRunnable(components.executors.diskIO, "onEventPublished_handling") {
                when (event) {
                    is OnApplicationForegroundEvent -> {
                        recordBillingEvent(event)
                        sendBillableEvents()
                    }
                    is OnApplicationBackgroundEvent -> {
                        // Backgrounding only schedules an upload; any other event type is ignored.
                        sendBillableEvents()
                    }
                }
            }
        } catch (exp: Exception) {
            SdkLogger.MAM.e(TAG, exp) { "Failed to process SDK event: ${event.javaClass.simpleName}" }
        }
    }

    // Batch sending logic
    @VisibleForTesting
    internal fun processJob(jobConfig: JobConfig): JobResult {
        try {
            // When the network manager refuses the request, the job returns RETRY without touching
            // storage.
            if (networkManager.canMakeRequest(false, MAD_BILLING_REQUEST_NAME)) {
                SdkLogger.MAM.d(TAG) { "Processing billing job: ${jobConfig.jobId}" }

                // Extract job data
                val extras = jobConfig.extras ?: emptyMap()
                // A missing or non-Int batch_size falls back to 999. sendBillableEvents stores it
                // as an Int, so a scheduled value normally passes through.
                val batchSize = extras["batch_size"] as? Int ?: 999
                SdkLogger.MAM.d(TAG) { "Job data - batch_size: $batchSize" }

                // Fetch items from storage
                val billingItems = storage.engagementItemStorage.getBillingItems(batchSize)
                // Check if we have items to send
                if (billingItems.isEmpty()) {
                    SdkLogger.MAM.d(TAG) { "No billing items ready to send" }
                    // An empty queue counts as success, so nothing is retried.
                    return JobResult.SUCCESS
                }
                SdkLogger.MAM.d(TAG) { "Fetched ${billingItems.size} billing items for sending" }

                val jobResult = processBillingSending(billingItems)

                when (jobResult) {
                    JobResult.SUCCESS -> {
                        SdkLogger.MAM.d(TAG) { "Successfully processed billing job" }
                    }
                    else -> {
                        SdkLogger.MAM.w(TAG) { "Failed to process billing job $jobResult" }
                    }
                }

                // The result from processBillingSending is returned unchanged, whether SUCCESS,
                // RETRY or something else.
                return jobResult
            }
            return JobResult.RETRY
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Error processing billing job: ${e.message}" }
            // Unexpected errors here give FAILURE, while errors inside processBillingSending give
            // RETRY.
            return JobResult.FAILURE
        }
    }

    // Schedule billing sending with extras
    @VisibleForTesting
    fun sendBillableEvents(batchSize: Int = 999) {
        try {
            val extras = mapOf<String, Any>(
                "batch_size" to batchSize,
                "request_name" to MAD_BILLING_REQUEST_NAME
            )
            // Each call asks the scheduler for a billing job. processJob later reads batch_size
            // from these extras.
            jobManager.scheduleBilling(extras)
            SdkLogger.MAM.d(TAG) { "Scheduled billing job with batch size $batchSize" }
        } catch (e: Exception) {
            SdkLogger.MAM.e(TAG, e) { "Failed to schedule billing sending" }
        }
    }

    companion object {
        private const val TAG = "MonthlyActiveDeviceBillingComponent"
        /**
         * The same request name gates canMakeRequest and labels the billing request.
         */
        private const val MAD_BILLING_REQUEST_NAME = "MonthlyActiveBillingRequest"
        private const val EVENT_ID = "eventId"
        private const val PROPERTY_BAG = "propertyBag"
    }
}
