package com.salesforce.marketingcloud.sfmcsdk.components.messenger

/** Stand-in for the SDK's subscriber callback. */
fun interface EventCallback<T : SdkEvent> {
    fun onEventPublished(event: T)
}
