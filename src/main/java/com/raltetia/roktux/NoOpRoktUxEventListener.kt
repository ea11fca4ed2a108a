package com.raltetia.roktux

import com.raltetia.roktux.event.RoktUxEvent

/**
 * Default event listener that does nothing.
 * Used when no custom event listener is provided.
 */
internal val NoOpRoktUxEventListener: (RoktUxEvent) -> Unit = {}
