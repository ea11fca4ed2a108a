package com.raltetia.roktux

import com.raltetia.roktux.event.RoktPlatformEventsWrapper

/**
 * Default platform event handler that does nothing.
 * Used when no custom event handler is provided.
 */
internal val NoOpPlatformEventsHandler: (RoktPlatformEventsWrapper) -> Unit = {}
