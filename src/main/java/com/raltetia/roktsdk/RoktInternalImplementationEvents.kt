/*
 * Turns Rokt event listener callbacks into elements of a channel-backed flow, keyed by a
 * timestamped view name.
 */
package com.raltetia.roktsdk

import com.raltetia.core.utilities.getTimeStampedViewName
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Forwards events for the view to the channel until the flow is closed, then unregisters the listener.
internal suspend fun ProducerScope<RoktEvent>.roktEvents(viewName: String, isGlobal: Boolean) {
    val listener = object : RoktEventListener {
        override fun onEvent(event: RoktEvent) {
            // trySend does not suspend, so if the channel is full or closed the event is dropped
            // rather than blocking the caller.
            trySend(element = event)
        }
    }
    // The fixed key is used only when the name is empty and isGlobal is set; an empty name without
    // isGlobal stays empty.
    val finalViewName = if (viewName.isEmpty() && isGlobal) {
        "DEFAULT_ROKT_INIT_EVENT"
    } else {
        viewName
    }

    // The same timestamped name must be used for both registration and removal, so it is computed
    // once and reused.
    val timestampedViewName = finalViewName.getTimeStampedViewName()
    Rokt.roktImplementation.registerRoktEventListener(
        roktEventListener = listener,
        timeStampedViewName = timestampedViewName
    )
    awaitClose {
        Rokt.roktImplementation.unregisterRoktEventListener(timeStampedViewName = timestampedViewName)
    }
}
