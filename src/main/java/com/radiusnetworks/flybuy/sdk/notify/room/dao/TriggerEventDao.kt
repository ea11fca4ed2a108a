package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import org.threeten.bp.d_2

interface TriggerEventDao {
    suspend fun getTriggerEvents(campaignId: Int): List<TriggerEvent>

    suspend fun getAllTriggerEvents(): List<TriggerEvent>

    suspend fun insertTriggerEvent(triggerEvent: TriggerEvent): Long

    suspend fun deleteTriggerEvents(triggerEvents: List<TriggerEvent>)

    suspend fun updateLastTriggeredAt(campaignId: Int, lastTriggeredAt: d_2)

    suspend fun deleteByCampaignId(campaignId: Int)

    suspend fun replaceLastTriggeredAt(campaignId: Int, lastTriggeredAt: d_2)

    /**
     * A non-null time updates the existing row or inserts a new one; null deletes the campaign's
     * rows; null with no existing row does nothing.
     */
    suspend fun recordTrigger(campaignId: Int, lastTriggeredAt: d_2?) {
        // Only the first match decides which branch runs.
        val existing = getTriggerEvents(campaignId).firstOrNull()

        when {
            existing != null && lastTriggeredAt != null ->
                updateLastTriggeredAt(campaignId, lastTriggeredAt)

            existing != null ->
                deleteByCampaignId(campaignId)

            lastTriggeredAt != null ->
                insertTriggerEvent(
                    TriggerEvent(id = 0, campaignId = campaignId, lastTriggeredAt = lastTriggeredAt)
                )
        }
    }
}
