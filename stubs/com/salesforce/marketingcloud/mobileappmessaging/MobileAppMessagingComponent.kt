package com.salesforce.marketingcloud.mobileappmessaging

import org.json.JSONObject

/** Stand-in for the app-messaging module's component lifecycle. */
interface MobileAppMessagingComponent {
    fun componentName(): String
    fun componentState(): JSONObject?
    fun init(statusBuilder: MobileAppMessagingInitializationStatus.Builder)
    fun tearDown(changingApplication: Boolean)
}
