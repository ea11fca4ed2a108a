package com.salesforce.marketingcloud.mobileappmessaging.analytics

import com.salesforce.marketingcloud.pushmodels.NotificationEvent
import com.salesforce.marketingcloud.pushmodels.PushReceivedEvent
import com.salesforce.marketingcloud.sfmcsdk.components.messenger.OnApplicationForegroundEvent

/** Stand-in for the app-messaging module's engagement recording contract. */
interface EngagementEventsListener {
    fun recordAppOpen(event: OnApplicationForegroundEvent)
    fun recordAppOpenFromPush(event: NotificationEvent)
    fun recordPushButtonClick(event: NotificationEvent)
    fun recordPushImageClick(event: NotificationEvent)
    fun recordPushReceived(event: PushReceivedEvent)
}
