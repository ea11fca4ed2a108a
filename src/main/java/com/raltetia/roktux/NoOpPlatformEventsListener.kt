package com.raltetia.roktux

import com.raltetia.roktux.event.RoktPlatformEventsWrapper

/**
 * Default platform event listener that does nothing.
 * Used when no custom event listener is provided.
 */
internal val NoOpPlatformEventsListener: (RoktPlatformEventsWrapper) -> Unit = {}
