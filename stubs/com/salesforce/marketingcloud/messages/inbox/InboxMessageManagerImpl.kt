/*
 * Holds the inbox as a volatile list that is replaced, not changed in place. refreshInbox GETs the
 * list for the registration id and parses each entry: empty strings become null and dates are read
 * as UTC. setMessageRead swaps in a copy marked read under the object's lock, then posts the read
 * on the disk executor, where failures are only logged.
 */
package com.salesforce.marketingcloud.messages.inbox

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Stand-in for the inbox module's message manager: keeps the device's inbox as the server last
 * sent it. Marking a message read changes the copy
 * here at once and tells the server in the background.
 */
class InboxMessageManagerImpl internal constructor(
    private val config: MarketingCloudConfig,
    private val components: SFMCSdkComponents,
    private val networkManager: NetworkManager
) : InboxMessageManager {

    @Volatile
    private var messages: List<InboxMessage> = emptyList()

    override fun getMessages(): List<InboxMessage> = messages

    override fun getUnreadMessageCount(): Int = messages.count { !it.read && !it.deleted }

    override fun setMessageRead(message: InboxMessage) {
        synchronized(this) {
            messages = messages.map { if (it.id == message.id) it.copy(read = true) else it }
        }
        components.executors.diskIO.execute {
            try {
                val body = JSONObject().put("deviceId", components.registrationId).put("messageId", message.id)
                val response = networkManager.executeSync(request("POST", "device/v1/inbox/read", body.toString()))
                if (!response.isSuccessful) SdkLogger.Push.w(TAG) { "Read status not accepted: ${response.code}" }
            } catch (e: Exception) {
                SdkLogger.Push.e(TAG, e) { "Read status not sent" }
            }
        }
    }

    /** Fetches the inbox from the server, on the calling thread; failures keep the last copy. */
    fun refreshInbox(): Boolean = try {
        val response = networkManager.executeSync(request("GET", "device/v1/inbox?deviceId=${components.registrationId}", null))
        if (response.isSuccessful) {
            val array = JSONObject(response.body ?: "{}").optJSONArray("messages")
            messages = (0 until (array?.length() ?: 0)).map { parse(array!!.getJSONObject(it)) }
            true
        } else {
            SdkLogger.Push.w(TAG) { "Inbox refresh failed: ${response.code}" }
            false
        }
    } catch (e: Exception) {
        SdkLogger.Push.e(TAG, e) { "Inbox refresh failed" }
        false
    }

    private fun request(method: String, path: String, body: String?) = Request.Builder()
        .method(method)
        .url(config.marketingCloudServerUrl + path)
        .requestBody(body)
        .name("Inbox")
        .addOrReplaceHeader("Authorization", "Bearer ${config.accessToken}")
        .addOrReplaceHeader("Content-Type", "application/json")
        .build()

    private fun parse(json: JSONObject) = InboxMessage(
        json.getString("id"),
        json.optString("subject").ifEmpty { null },
        json.optString("message").ifEmpty { null },
        json.optString("subtitle").ifEmpty { null },
        date(json.optString("startDateUtc")),
        date(json.optString("endDateUtc")),
        json.optBoolean("read"),
        json.optBoolean("deleted")
    )

    private fun date(text: String): Date? = text.takeIf { it.isNotEmpty() }?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it)
    }

    private companion object {
        const val TAG = "InboxMessageManager"
    }
}
