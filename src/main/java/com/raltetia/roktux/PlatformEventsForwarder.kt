/*
 * Wraps each batch of platform events with the integration config read from the context, then
 * passes the wrapper to the supplied callback.
 */
package com.raltetia.roktux

import android.content.Context
import com.raltetia.roktux.event.RoktPlatformEvent
import com.raltetia.roktux.event.RoktPlatformEventsWrapper

/**
 * Forwards platform events together with the integration configuration.
 */
internal class PlatformEventsForwarder(
    private val onPlatformEvent: (RoktPlatformEventsWrapper) -> Unit,
    private val context: Context,
) : (List<RoktPlatformEvent>) -> Unit {
    override fun invoke(events: List<RoktPlatformEvent>) {
        // The config is looked up on every call, not stored, so each batch carries the value
        // returned at that moment.
        onPlatformEvent(
            RoktPlatformEventsWrapper(
                RoktUx.getIntegrationConfig(context),
                events,
            ),
        )
    }
}
