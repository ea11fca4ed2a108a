package com.salesforce.marketingcloud.pushmodels

class NotificationOpenEvent(
    notificationEvent: NotificationEvent
) : NotificationEvent(
    notificationEvent.source,
    notificationEvent.destinations,
    notificationEvent.buId,
    notificationEvent.notificationMessage
)
