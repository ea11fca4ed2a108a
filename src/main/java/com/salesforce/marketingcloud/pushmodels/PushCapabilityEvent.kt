/*
 * Reports whether the push SDK is enabled and whether the app holds system permissions, serializes
 * both flags, and compares events by value.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

class PushCapabilityEvent(
    val isPushSdkEnabled: Boolean,
    val hasSystemPermissions: Boolean
) : PushEvent() {

    /**
     * Equal only when both flags and the inherited eventId, timestamp, producer, category and
     * sticky all match, so matching flags alone are not enough.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushCapabilityEvent) return false
        return isPushSdkEnabled == other.isPushSdkEnabled &&
                hasSystemPermissions == other.hasSystemPermissions &&
                eventId == other.eventId &&
                timestamp == other.timestamp &&
                producer == other.producer &&
                category == other.category &&
                sticky == other.sticky
    }

    /**
     * Uses the same seven fields as equals, combined by multiplying by 31, so equal events always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = isPushSdkEnabled.hashCode()
        result = 31 * result + hasSystemPermissions.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + producer.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + sticky.hashCode()
        return result
    }

    companion object {
        private const val IS_PUSH_SDK_ENABLED_KEY = "isPushSdkEnabled"
        private const val HAS_SYSTEM_PERMISSION_KEY = "hasSystemPermissions"
    }

    override fun toJson(): JSONObject = JSONObject().apply {
        put(IS_PUSH_SDK_ENABLED_KEY, isPushSdkEnabled)
        put(HAS_SYSTEM_PERMISSION_KEY, hasSystemPermissions)
    }

    /**
     * Appends both flags as JSON to the base event's text.
     */
    override fun toString(): String {
        return super.toString() + toJson()
    }
}
