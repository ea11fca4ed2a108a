/*
 * Answers area-of-interest lookups by id from the Room database's area-of-interest DAO, suspending
 * while the query runs.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.areaofinterest

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase

internal class AreaOfInterestRoomDataSource(private val db: NotifyDatabase) : AreaOfInterestQuery {
    override suspend fun findById(id: Int) =
        db.areaOfInterestDao().findById(id)
}
