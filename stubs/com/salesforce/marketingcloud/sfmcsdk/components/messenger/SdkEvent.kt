package com.salesforce.marketingcloud.sfmcsdk.components.messenger

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import java.util.UUID

/**
 * Stand-in for the SDK's published event: an id, a time, its producer and category. track()
 * publishes it to the running SDK's subscribers.
 */
open class SdkEvent(
    val producer: Event.Producer,
    val category: Event.Category,
    val sticky: Boolean = false
) {
    val eventId: String = UUID.randomUUID().toString()
    val timestamp: Long = System.currentTimeMillis()

    fun track() = SFMCSdk.track(this)

    override fun toString(): String = "${javaClass.simpleName}(eventId=$eventId, producer=$producer, category=$category)"
}

/** The identity changed; attributes["identity"] holds the identity as JSON. */
class IdentityEvent(val attributes: Map<String, Any>) : SdkEvent(Event.Producer.SFMC_SDK, Event.Category.IDENTITY)

/** The app came to the foreground. */
class OnApplicationForegroundEvent : SdkEvent(Event.Producer.SFMC_SDK, Event.Category.SYSTEM)

/** The app went to the background. */
class OnApplicationBackgroundEvent : SdkEvent(Event.Producer.SFMC_SDK, Event.Category.SYSTEM)

/** The app was updated in place. */
class PackageReplacedEvent : SdkEvent(Event.Producer.SFMC_SDK, Event.Category.SYSTEM)

/** The device time zone changed. */
class TimezoneChangedEvent : SdkEvent(Event.Producer.SFMC_SDK, Event.Category.SYSTEM)
