/*
 * Converts a push payload into PushData, and a string map into PushData only when it parses and
 * its message source is "flybuy"; otherwise it returns null.
 */
package com.radiusnetworks.flybuy.sdk.data.push

fun PushMessagePayload.toPushData(): PushData = PushData(
    messageSource,
    id,
    orderState,
    customerState,
    etaAt,
    locationTrackingEnabled
)

fun Map<String, String>.toPushData(): PushData? {
    val payload = this.toPushMessagePayload()
    return if (payload != null && payload.messageSource == "flybuy") {
        payload.toPushData()
    } else null
}
