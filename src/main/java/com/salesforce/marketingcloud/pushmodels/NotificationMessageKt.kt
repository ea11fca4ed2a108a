/*
 * Turns a NotificationMessage into notification events by decoding its base64 context into source
 * flags, destination flags and a business unit id. Each as-extension calls toNotificationEvent,
 * which calls parseBase64EncodedData, then converts the result with the NotificationEvent
 * extensions. Decoding errors never escape: blank input or any failure yields zero flags and no
 * business unit id, and then the message's own id is used as the business unit id.
 */
package com.salesforce.marketingcloud.pushmodels

import android.util.Base64
import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger

private const val TAG = "NotificationMessage"

/**
 * Each timestamp defaults to the time of the call, read separately; messageType and pushData
 * follow defaulted parameters, so callers skipping defaults must pass them by name.
 */
internal fun NotificationMessage.asPushReceivedEvent(
    base64EncodedData: String? = this.context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
    messageType: String?,
    pushData: Map<String, String>?
): PushReceivedEvent =
    toNotificationEvent(
        base64EncodedData,
        receivedTimestamp,
        sentTimestamp
    ).toPushReceivedEvent(
        receivedTimestamp,
        sentTimestamp,
        messageType,
        pushData
    )

internal fun NotificationMessage.asNotificationClickEvent(
    base64EncodedData: String? = this.context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis(),
    actionType: String,
    actionItemId: String,
    title: String?
): NotificationClickEvent =
    toNotificationEvent(
        base64EncodedData,
        receivedTimestamp,
        sentTimestamp
    ).toNotificationClickEvent(
        actionType,
        actionItemId,
        title
    )

fun NotificationMessage.asNotificationDisplayedEvent(
    base64EncodedData: String? = this.context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis()
): NotificationDisplayedEvent =
    toNotificationEvent(
        base64EncodedData,
        receivedTimestamp,
        sentTimestamp
    ).toNotificationDisplayedEvent()

fun NotificationMessage.asNotificationOpenEvent(
    base64EncodedData: String? = this.context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis()
): NotificationOpenEvent =
    toNotificationEvent(
        base64EncodedData,
        receivedTimestamp,
        sentTimestamp
    ).toNotificationOpenEvent()

/**
 * The event holds this same message object as its notificationMessage.
 */
internal fun NotificationMessage.toNotificationEvent(
    base64EncodedData: String? = this.context,
    receivedTimestamp: Long = System.currentTimeMillis(),
    sentTimestamp: Long = System.currentTimeMillis()
): NotificationEvent {
    val data = parseBase64EncodedData(base64EncodedData)
    // A context lacking a business unit id, e.g. blank or malformed, falls back to the message's
    // id.
    val buId = data.buId ?: id

    return NotificationEvent(
        data.source,
        data.destinations,
        buId,
        this
    )
}

/**
 * Decoded text must have the form source:destinations:buId, e.g. 1:3:abc gives ParsedData(1, 3,
 * "abc").
 */
internal fun parseBase64EncodedData(base64EncodedData: String?) = try {
    if (base64EncodedData.isNullOrBlank()) {
        SdkLogger.Push.d(TAG) { "parseBase64EncodedDataParts" }
        ParsedData(0, 0, null)
    } else {
        val decodedBytes = Base64.decode(base64EncodedData, Base64.DEFAULT)
        val decodedString = String(decodedBytes)

        // Split by colons and handle potential errors
        val parts = decodedString.split(":")
        // Exactly three parts are required; e.g. 1:3 throws here and the catch below returns the
        // zero result.
        if (parts.size != 3) {
            throw IllegalArgumentException("Invalid Context format: expected 3 parts separated by colons, got ${parts.size}")
        }

        // A non-numeric flag part becomes 0, e.g. x:3:abc gives source 0 and destinations 3.
        ParsedData(
            parts[0].toIntOrNull() ?: 0,
            parts[1].toIntOrNull() ?: 0,
            parts[2]
        )
    }
} catch (e: Exception) {
    // Catches both the format error above and base64 decoding failures, logging and returning zero
    // flags with no business unit id.
    SdkLogger.Push.e(TAG, e) { "parseBase64EncodedDataError" }
    ParsedData(0, 0, null)
}
