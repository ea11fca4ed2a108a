/*
 * Reusable statement deleting the events row whose guid matches its single parameter, which
 * callers bind after acquiring.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteEventByGuidStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM events WHERE guid = ?"
    }
}
