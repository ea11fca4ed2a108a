/*
 * Record of when one campaign last triggered, with its own row id.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import org.threeten.bp.Instant

class TriggerEvent(
    @JvmField val id: Int,
    @JvmField val campaignId: Int,
    @JvmField val lastTriggeredAt: Instant
)
