/*
 * Builds JSON request bodies from EngagementItem lists and sends them through the NetworkManager,
 * with one path for engagement analytics and one for billing. Engagement requests wrap the
 * per-item events in a single versioned "event" node, alongside the device model, OS release,
 * locale, app name and device id. Billing requests carry only the device id and an events array.
 * Device details are computed lazily and then reused for the life of the instance, while the
 * device id is read from registration storage each time a payload is built. Items that fail to
 * serialize are logged and dropped, so a batch still goes out with the remaining items.
 */
package com.salesforce.marketingcloud.mobileappmessaging.analytics

import android.os.Build
import com.salesforce.marketingcloud.mobileappmessaging.MobileAppMessagingConfig
import com.salesforce.marketingcloud.mobileappmessaging.http.MAMRequests
import com.salesforce.marketingcloud.mobileappmessaging.storage.MobileAppMessagingStorageManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Response
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.util.SFMCExtension.asDateString
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

internal class EngagementAnalyticsNetworkClient(
    private val config: MobileAppMessagingConfig,
    private val storageManager: MobileAppMessagingStorageManager,
    private val networkManager: NetworkManager
) {

    companion object {
        private const val TAG = "EngagementAnalyticsNetworkClient"
        private const val PLATFORM = "Android"
        private const val NODE_NAME = "event"
        private const val NODE_VERSION = 1
    }

    /**
     * Joins manufacturer and model with one space, so "Google" and "Pixel 7" give "Google Pixel
     * 7"; any exception falls back to a fixed placeholder.
     */
    private val deviceModel: String by lazy {
        try {
            String.format(Locale.ENGLISH, "%s %s", Build.MANUFACTURER, Build.MODEL)
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get device model: ${e.message}" }
            "Unknown Device"
        }
    }

    private val deviceVersion: String by lazy {
        Build.VERSION.RELEASE ?: "Unknown Release"
    }

    private val deviceLocale: String by lazy {
        try {
            Locale.getDefault().toString()
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get device locale: ${e.message}" }
            "en_US"
        }
    }

    /**
     * itemIds becomes the request tag and requestName names the request; the Response from
     * executeSync is returned as is, without checking its status here.
     */
    fun sendBilling(billingItems: List<EngagementItem>, itemIds: String? = null, requestName: String): Response {
        val requestPayload = createBillingRequestPayload(createBillingItemsArray(billingItems))
        val requestConfig =
            MAMRequests.BILLING.toRequest(config, requestPayload.toString(), requestName = requestName, tag = itemIds)

        return networkManager.executeSync(requestConfig)
    }

    fun sendEngagementAnalytics(engagementItems: List<EngagementItem>, itemIds: String? = null, requestName: String): Response {
        val requestPayload = createRequestPayload(
            createNodesArray(
                createEngagementItemsArray(engagementItems)
            )
        )

        val requestConfig = MAMRequests.ENGAGEMENT.toRequest(config, requestPayload.toString(), requestName = requestName, tag = itemIds)

        return networkManager.executeSync(requestConfig)
    }

    /**
     * Every item goes into one node with version 1 and name "event", so the nodes array holds
     * exactly one element, even when itemsArray is empty.
     */
    private fun createNodesArray(itemsArray: JSONArray): JSONArray {
        val array = JSONArray()
        val node = JSONObject()
        node.put("version", NODE_VERSION)
        node.put("name", NODE_NAME)
        node.put("items", itemsArray)
        array.put(node)
        return array
    }

    private fun createRequestPayload(nodesArray: JSONArray): JSONObject {
        val payload = JSONObject()
        payload.put("deviceId", getDeviceId())
        payload.put("deviceModel", deviceModel)
        payload.put("devicePlatform", PLATFORM)
        payload.put("deviceVersion", deviceVersion)
        payload.put("locale", deviceLocale)
        payload.put("mobileAppName", config.appName)
        payload.put("nodes", nodesArray)
        return payload
    }

    /**
     * Returns null when no registration is stored or reading storage throws. JSONObject.put with a
     * null value removes the key, so the payload then leaves out deviceId instead of failing.
     */
    private fun getDeviceId(): String? {
        return try {
            storageManager.registrationStorage.registration?.deviceId
        } catch (e: Exception) {
            SdkLogger.MAM.w(TAG) { "Failed to get device ID: ${e.message}" }
            null
        }
    }

    private fun createEngagementItemsArray(engagementItems: List<EngagementItem>): JSONArray {
        val array = JSONArray()
        engagementItems.forEach { engagementAnalyticsItem ->
            try {
                val engagementAnalyticsItemsArray = createEventFromItem(engagementAnalyticsItem)
                val engagementItemObject = JSONObject()
                engagementItemObject.put("eventType", engagementAnalyticsItem.eventType.name)
                engagementItemObject.put("event", engagementAnalyticsItemsArray)
                array.put(engagementItemObject)
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "Failed to create engagement analytics item for ${engagementAnalyticsItem.eventType}" }
            }
        }
        return array
    }

    private fun createEventFromItem(engagementItem: EngagementItem): JSONObject {
        // Starts from a new JSONObject built from the item's payload, or an empty one when the
        // payload is null, then overwrites any category or dateTime keys already in it.
        val payload = engagementItem.payload?.let { JSONObject(it) } ?: JSONObject()
        // Locale.ROOT keeps the lowercased enum name the same on every device locale; a null
        // category becomes "engagement".
        val category = engagementItem.category?.name?.lowercase(Locale.ROOT) ?: "engagement"
        payload.put("category", category)
        // The Date constructor reads timeStamp as epoch milliseconds; the text format comes from
        // asDateString.
        payload.put("dateTime", Date(engagementItem.timeStamp).asDateString())
        return payload
    }

    private fun createBillingRequestPayload(eventsArray: JSONArray): JSONObject {
        val payload = JSONObject()
        payload.put("deviceId", getDeviceId())
        payload.put("events", eventsArray)
        return payload
    }

    private fun createBillingItemsArray(billingItems: List<EngagementItem>): JSONArray {
        val array = JSONArray()
        billingItems.forEach { billingItem ->
            try {
                array.put(createBillingEventFromItem(billingItem))
            } catch (e: Exception) {
                SdkLogger.MAM.e(TAG, e) { "Failed to create billing item for ${billingItem.eventType}" }
            }
        }
        return array
    }

    private fun createBillingEventFromItem(billingItem: EngagementItem): JSONObject {
        val eventObject = JSONObject()
        // Without a payload or an eventId the object stays empty, and createBillingItemsArray
        // still adds it to the events array.
        val eventId = billingItem.payload?.get("eventId")
        if (eventId != null) {
            eventObject.put("eventId", eventId)
            eventObject.put("dateTime", Date(billingItem.timeStamp).asDateString())
            eventObject.put("eventType", "MAD_EVENT")
        }
        return eventObject
    }
}
