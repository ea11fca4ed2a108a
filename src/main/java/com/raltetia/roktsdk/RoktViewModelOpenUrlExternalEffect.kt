package com.raltetia.roktsdk

import com.raltetia.roktux.event.RoktUxEvent

/**
 * Creates an OpenUrlExternal effect from a [RoktUxEvent.OpenUrl] event.
 */
internal class RoktViewModelOpenUrlExternalEffect(
    private val event: RoktUxEvent.OpenUrl
) : () -> RoktSdkContract.Effect {
    /**
     * Wraps the same event as the internal variant, but as OpenUrlExternal.
     */
    override fun invoke() = RoktSdkContract.Effect.OpenUrlExternal(event)
}
