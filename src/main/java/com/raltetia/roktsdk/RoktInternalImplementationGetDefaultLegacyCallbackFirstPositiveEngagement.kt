/*
 * Adapts the legacy event handler to FulfillmentAttributes by passing each attribute map unchanged
 * to setFulfillmentAttributes.
 */
package com.raltetia.roktsdk

@Suppress("ClassName")
class `RoktInternalImplementationGetDefaultLegacyCallbackFirstPositiveEngagement` internal constructor(
    private val roktEventHandler: RoktLegacy.RoktLegacyEventHandler
) : FulfillmentAttributes {
    override fun sendAttributes(attributes: Map<String, String>) {
        roktEventHandler.setFulfillmentAttributes(attributes)
    }
}
