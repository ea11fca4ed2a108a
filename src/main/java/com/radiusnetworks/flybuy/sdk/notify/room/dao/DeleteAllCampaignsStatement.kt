/*
 * Reusable statement that removes every row from campaigns; callers acquire, execute and release
 * it.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteAllCampaignsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM campaigns"
    }
}
