/*
 * Saves one Notify event by passing it straight to the event DAO of the NotifyDatabase it is
 * given.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event

internal class NotifyEventStore(private val db: NotifyDatabase) : EventRepository {

    override suspend fun insert(event: Event) {
        db.eventDao().insert(event)
    }
}
