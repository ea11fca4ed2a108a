/*
 * Reusable statement that removes every row from events; callers acquire, execute and release it.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllEventsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM events"
    }
}
