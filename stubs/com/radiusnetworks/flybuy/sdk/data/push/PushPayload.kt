// Stand-in for the pickup SDK's push payload types (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.push

/**
 * A push as the SDK reads it from the message data.
 */
class PushMessagePayload(
    val messageSource: String?,
    val id: Int?,
    val orderState: String?,
    val customerState: String?,
    val etaAt: String?,
    val locationTrackingEnabled: Boolean?,
    val messageType: String?
)

/**
 * Order fields of a pickup push.
 */
data class PushData(
    val messageSource: String?,
    val id: Int?,
    val orderState: String?,
    val customerState: String?,
    val etaAt: String?,
    val locationTrackingEnabled: Boolean?
)

/**
 * What a background push asks of the SDK.
 */
data class FlybuyPushData(val messageType: String?, val forceSyncNotifyCampaigns: Boolean)

/**
 * Reads the payload from a push data map; null when it has no message source. The message type
 * comes under "push_type": FCM keeps "message_type" out of the data map.
 */
fun Map<String, String>.toPushMessagePayload(): PushMessagePayload? {
    val source = this["message_source"] ?: return null
    return PushMessagePayload(
        source, this["id"]?.toIntOrNull(), this["order_state"], this["customer_state"], this["eta_at"],
        this["location_tracking_enabled"]?.toBoolean(), this["push_type"]
    )
}
