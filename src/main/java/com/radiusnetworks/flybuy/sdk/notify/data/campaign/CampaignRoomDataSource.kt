/*
 * Adapts the Room notify database to CampaignDao. Campaign reads go to the campaign DAO, while
 * last-triggered times are read from and written to the trigger event DAO, keyed by campaign id.
 * Every method suspends, so callers run them inside a coroutine.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.campaign

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import org.threeten.bp.Instant

internal class CampaignRoomDataSource(private val db: NotifyDatabase) : CampaignDao {
    override suspend fun findById(id: Int): Campaign? =
        db.campaignDao().findById(id)

    override suspend fun deferAll() {
        db.campaignDao().deleteAll()
    }

    override suspend fun getAll(): List<Campaign> =
        db.campaignDao().getAll()

    override suspend fun deleteTriggerEvents() {
        // Reads every stored campaign, then deletes the trigger events of the campaigns returned.
        db.campaignDao().getAll().let { campaigns ->
            db.triggerEventDao().deleteTriggerEvents(campaigns.map { it.id })
        }
    }

    /**
     * Takes the first trigger event returned for the campaign, and gives null when the campaign
     * has none.
     */
    override suspend fun getLastTriggeredAt(id: Int): Instant? =
        db.triggerEventDao()
            .getTriggerEvents(campaignId = id).firstOrNull()
            ?.lastTriggeredAt

    override suspend fun setLastTriggeredAt(id: Int, date: Instant) {
        db.triggerEventDao().replaceLastTriggeredAt(campaignId = id, lastTriggeredAt = date)
    }

    override suspend fun deleteAllTriggerEvents() {
        db.triggerEventDao().deleteAll()
    }
}
