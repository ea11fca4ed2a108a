/*
 * Describes a push notification event whose source and destinations are bit fields built from the
 * companion's single-bit flags, alongside a business unit id and the message itself. create ORs
 * sets of flags into those fields, the set getters split them back into single flags, and
 * hasSource and hasDestination test for a shared bit. The click, displayed and open subclasses
 * copy these four fields from an existing event.
 */
package com.salesforce.marketingcloud.pushmodels

import org.json.JSONObject

open class NotificationEvent(

    open val source: Int,
    open val destinations: Int,

    open val buId: String,
    open val notificationMessage: NotificationMessage
) : PushEvent() {

    fun getDestinationSet(): Set<Int> = getBitwiseValues(destinations)

    fun getSourceSet(): Set<Int> = getBitwiseValues(source)

    /**
     * True when any bit is shared, e.g. destinations 3 with ENGAGEMENT (1) gives 1, so true;
     * UNKNOWN (0) is never found.
     */
    fun hasDestination(destinationType: Int): Boolean = destinationType and this.destinations != 0

    fun hasSource(sourceType: Int): Boolean = sourceType and this.source != 0

    // Splits a combined bit field into the set of its single-bit flags
    private fun getBitwiseValues(bitfield: Int): Set<Int> {
        val result = mutableSetOf<Int>()
        var remaining = bitfield
        var position = 0
        while (remaining != 0) {
            if (remaining and 1 != 0) {
                // Each set bit becomes its own flag value, e.g. 5 (binary 101) yields {1, 4}, and
                // 0 yields an empty set.
                result.add(1 shl position)
            }
            remaining = remaining shr 1
            position++
        }
        return result
    }

    companion object {
        const val UNKNOWN = 0x00
        const val ENGAGEMENT = 0x01
        const val MOBILE_APP_MESSAGING = 0x02

        fun create(
            sources: Set<Int>,
            destinations: Set<Int>,
            buId: String,
            notificationMessage: NotificationMessage
        ): NotificationEvent {
            var src = 0
            // An empty set leaves 0, equal to UNKNOWN; repeated flags change nothing under OR, and
            // {1, 2} gives 3.
            sources.forEach { src = src or it }

            var dst = 0
            destinations.forEach { dst = dst or it }

            return NotificationEvent(src, dst, buId, notificationMessage)
        }
    }

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("source", source)
            put("destinations", destinations)
            put("buId", buId)
            put("notificationMessage", notificationMessage.toJson())
        }
    }
}
