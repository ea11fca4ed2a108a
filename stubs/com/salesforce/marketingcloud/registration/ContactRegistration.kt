package com.salesforce.marketingcloud.registration

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.pushmodels.PushCapabilityEvent
import com.salesforce.marketingcloud.pushmodels.PushTokenRefreshedEvent
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkComponents
import com.salesforce.marketingcloud.sfmcsdk.components.http.NetworkManager
import com.salesforce.marketingcloud.sfmcsdk.components.http.Request
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.EventCallback
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.IdentityEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

/**
 * Stand-in for the push-and-inbox module's device registration: the device id, the identity's
 * profile id as contact key, the push token and whether push is on. Sent at start and again
 * whenever the identity, token or push capability changes.
 */
class ContactRegistration internal constructor(
    private val config: MarketingCloudConfig,
    private val components: SFMCSdkComponents,
    private val networkManager: NetworkManager
) {
    @Volatile private var systemToken: String? = null
    @Volatile private var pushEnabled = false

    private val callback = EventCallback<SdkEvent> { event ->
        when (event) {
            is PushTokenRefreshedEvent -> systemToken = event.token
            is PushCapabilityEvent -> pushEnabled = event.isPushSdkEnabled && event.hasSystemPermissions
        }
        components.executors.diskIO.execute { send() }
    }

    fun start() {
        components.eventMessenger.subscribe(callback, IdentityEvent::class.java, PushTokenRefreshedEvent::class.java, PushCapabilityEvent::class.java)
        send()
    }

    fun stop() = components.eventMessenger.unsubscribe(callback)

    private fun send() {
        try {
            val body = JSONObject().apply {
                put("deviceId", components.registrationId)
                put("applicationId", config.applicationId)
                put("contactKey", components.identityManager.identity.profileId)
                put("systemToken", systemToken)
                put("pushEnabled", pushEnabled)
                put("platform", "Android")
            }
            val request = Request.Builder()
                .method("POST")
                .url(config.marketingCloudServerUrl + "device/v1/registration")
                .requestBody(body.toString())
                .name("ContactRegistration")
                .addOrReplaceHeader("Authorization", "Bearer ${config.accessToken}")
                .addOrReplaceHeader("Content-Type", "application/json")
                .build()
            val response = networkManager.executeSync(request)
            if (!response.isSuccessful) SdkLogger.Push.w(TAG) { "Registration not accepted: ${response.code}" }
        } catch (e: Exception) {
            SdkLogger.Push.e(TAG, e) { "Registration not sent" }
        }
    }

    private companion object {
        const val TAG = "ContactRegistration"
    }
}
