package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

internal class InsertEventsJob(
    private val repository: EventUploader,
    private val events: List<Event>
) {

    /**
     * Calls deleteByGuid once per event, passing its guid. An empty list touches no rows.
     */
    suspend fun run() {

        repository.run {
            val eventDao = NotifyDatabase.getInstance(this.context).eventDao()
            events.forEach { event ->
                eventDao.deleteByGuid(event.guid)
            }
        }
    }
}
