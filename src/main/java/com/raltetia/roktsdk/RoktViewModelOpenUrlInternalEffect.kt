package com.raltetia.roktsdk

import com.raltetia.roktux.event.RoktUxEvent

/**
 * Creates an OpenUrlInternal effect from a [RoktUxEvent.OpenUrl] event.
 */
internal class RoktViewModelOpenUrlInternalEffect(
    private val event: RoktUxEvent.OpenUrl
) : () -> RoktSdkContract.Effect {
    /**
     * Each call wraps the event captured at construction in a new effect.
     */
    override fun invoke() = RoktSdkContract.Effect.OpenUrlInternal(event)
}
