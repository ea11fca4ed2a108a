package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

/** Stand-in for the push module's event base: an engagement event that can write itself as JSON. */
abstract class PushEvent : SdkEvent(Event.Producer.PUSH_FEATURE_MODULE, Event.Category.ENGAGEMENT) {
    abstract fun toJson(): JSONObject
}

/** A marketing push arrived, with when it was sent and received and its raw data. */
class PushReceivedEvent(
    notificationEvent: NotificationEvent,
    val receivedTimestamp: Long,
    val sentTimestamp: Long,
    val messageType: String?,
    val pushData: Map<String, String>?
) : NotificationEvent(
    notificationEvent.source,
    notificationEvent.destinations,
    notificationEvent.buId,
    notificationEvent.notificationMessage
)

/** The device's push token changed. */
class PushTokenRefreshedEvent(val token: String) : PushEvent() {
    override fun toJson(): JSONObject = JSONObject().put("token", token)
}
