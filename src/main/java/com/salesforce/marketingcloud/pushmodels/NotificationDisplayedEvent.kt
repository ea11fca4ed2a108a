/*
 * Marks a notification as shown, copying the given event's four fields unchanged.
 */
package com.salesforce.marketingcloud.pushmodels

class NotificationDisplayedEvent(
    notificationEvent: NotificationEvent
) : NotificationEvent(
    notificationEvent.source,
    notificationEvent.destinations,
    notificationEvent.buId,
    notificationEvent.notificationMessage
)
