/*
 * Bridges legacy event callbacks to the public event callback. Only FirstPositiveEngagement is
 * forwarded, and every other event type, including null, is ignored.
 */
package com.raltetia.roktsdk

class RoktInternalImplementationLegacyExecute2StepEventCallback internal constructor(
    private val roktEventCallback: Rokt.RoktEventCallback,
) : RoktLegacy.RoktLegacyEventCallback {
    override fun onEvent(
        eventType: RoktLegacy.RoktLegacyEventType?,
        roktEventHandler: RoktLegacy.RoktLegacyEventHandler?,
    ) {
        when (eventType) {
            RoktLegacy.RoktLegacyEventType.FirstPositiveEngagement -> {
                roktEventCallback.onEvent(
                    Rokt.RoktEventType.FirstPositiveEngagement,
                    Rokt.RoktEventHandler { attributes -> roktEventHandler?.setFulfillmentAttributes(attributes) }
                )
            }
            else -> {}
        }
    }
}
