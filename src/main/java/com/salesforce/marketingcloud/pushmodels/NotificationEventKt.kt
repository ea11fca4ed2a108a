/*
 * Extensions that test an SDK event for a destination flag and turn a NotificationEvent into its
 * click, displayed, open or push-received form, handing over the event itself so each keeps its
 * source, destinations, business unit id and message.
 */
package com.salesforce.marketingcloud.pushmodels

import com.salesforce.marketingcloud.sfmcsdk.components.messenger.SdkEvent

/**
 * Only single flags can match, because the set holds single bits, so passing 3 or 0 always gives
 * false.
 */
fun SdkEvent.isNotificationEventForDestination(destination: Int): Boolean =
    this is NotificationEvent && getDestinationSet().contains(destination)

fun NotificationEvent.toNotificationClickEvent(
    actionType: String,
    actionItemId: String,
    title: String?
): NotificationClickEvent {
    return NotificationClickEvent(
        this,
        actionType,
        actionItemId,
        title
    )
}

fun NotificationEvent.toNotificationDisplayedEvent(): NotificationDisplayedEvent {
    return NotificationDisplayedEvent(this)
}

fun NotificationEvent.toNotificationOpenEvent(): NotificationOpenEvent {
    return NotificationOpenEvent(this)
}

fun NotificationEvent.toPushReceivedEvent(
    receivedTimestamp: Long,
    sentTimestamp: Long,
    messageType: String?,
    pushData: Map<String, String>?
): PushReceivedEvent {
    return PushReceivedEvent(
        this,
        receivedTimestamp,
        sentTimestamp,
        messageType,
        pushData
    )
}
