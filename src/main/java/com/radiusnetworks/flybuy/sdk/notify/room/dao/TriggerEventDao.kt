/*
 * Stores when each campaign last triggered. replaceLastTriggeredAt reads the campaign's rows, then
 * picks update, delete or insert, so passing a null time clears the record.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.TriggerEvent
import org.threeten.bp.Instant

interface TriggerEventDao {
    suspend fun getTriggerEvents(campaignId: Int): List<@JvmWildcard TriggerEvent>

    suspend fun deleteAll()

    suspend fun insertTriggerEvent(triggerEvent: TriggerEvent): Long

    suspend fun deleteTriggerEvents(campaignIds: List<Int>)

    suspend fun updateLastTriggeredAt(campaignId: Int, lastTriggeredAt: Instant)

    suspend fun deleteByCampaignId(campaignId: Int)

    suspend fun replaceLastTriggeredAt(campaignId: Int, lastTriggeredAt: Instant?) {
        // Only the first row is looked at, and its presence, not its content, picks the branch.
        val existing = getTriggerEvents(campaignId).firstOrNull()

        when {
            existing != null && lastTriggeredAt != null ->
                updateLastTriggeredAt(campaignId, lastTriggeredAt)

            // If a row exists and the time is null, every row for the campaign is deleted. If no
            // row exists and the time is null, nothing happens.
            existing != null ->
                deleteByCampaignId(campaignId)

            lastTriggeredAt != null ->
                insertTriggerEvent(
                    TriggerEvent(id = 0, campaignId = campaignId, lastTriggeredAt = lastTriggeredAt)
                )
        }
    }
}
