package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.components.logging.SdkLogger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the SDK's event messenger: each subscriber names the event classes it wants and
 * gets them on the publishing thread.
 */
class EventManager {
    private class Subscription(val callback: EventCallback<SdkEvent>, val types: List<Class<out SdkEvent>>)

    private val subscriptions = CopyOnWriteArrayList<Subscription>()

    @Suppress("UNCHECKED_CAST")
    fun subscribe(callback: EventCallback<out SdkEvent>, vararg types: Class<out SdkEvent>) {
        subscriptions.add(Subscription(callback as EventCallback<SdkEvent>, types.toList()))
    }

    fun unsubscribe(callback: EventCallback<out SdkEvent>) {
        subscriptions.removeAll { it.callback === callback }
    }

    fun publish(vararg events: SdkEvent) {
        for (event in events) {
            for (subscription in subscriptions) {
                if (subscription.types.any { it.isInstance(event) }) {
                    try {
                        subscription.callback.onEventPublished(event)
                    } catch (e: Exception) {
                        SdkLogger.Unified.e(TAG, e) { "Subscriber failed on $event" }
                    }
                }
            }
        }
    }

    fun clear() = subscriptions.clear()

    private companion object {
        const val TAG = "EventManager"
    }
}
