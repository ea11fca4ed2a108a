/*
 * Records a click on a notification by copying the source, destinations, business unit id and
 * message of an existing event and adding which action was clicked.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

class NotificationClickEvent(
    notificationEvent: NotificationEvent,
    val actionType: String,
    val actionItemId: String,
    val title: String?
) : NotificationEvent(
    notificationEvent.source,
    notificationEvent.destinations,
    notificationEvent.buId,
    notificationEvent.notificationMessage
) {

    override fun toJson(): JSONObject {
        return super.toJson().apply {
            put("actionType", actionType)
            put("actionItemId", actionItemId)
            // A null title leaves the key out, since JSONObject.put removes a mapping given null.
            put("title", title)
        }
    }

}
