package com.raltetia.roktsdk

/**
 * Receives the events of the views it was registered for.
 */
interface RoktEventListener {
    fun onEvent(event: RoktEvent)
}
