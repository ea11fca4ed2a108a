package com.raltetia.roktux

import com.raltetia.roktux.event.RoktUxEvent

/**
 * Default event handler that does nothing.
 * Used when no custom event handler is provided.
 */
internal val NoOpRoktUxEventHandler: (RoktUxEvent) -> Unit = {}
