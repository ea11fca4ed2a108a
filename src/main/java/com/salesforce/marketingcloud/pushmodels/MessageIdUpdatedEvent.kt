/*
 * Announces, as an engagement event from the push feature module, which notification id now
 * belongs to a message id, and serializes both ids as JSON.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent
import org.json.JSONObject

class MessageIdUpdatedEvent(
    val messageId: String,
    val notificationId: Int
) : SdkEvent(
    Event.Producer.PUSH_FEATURE_MODULE,
    Event.Category.ENGAGEMENT
) {

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("messageId", messageId)
            put("notificationId", notificationId)
        }
    }

    override fun toString(): String {
        // Appends the JSON of both ids to the base event's text, so a logged event shows them.
        return super.toString() + toJson()
    }
}
