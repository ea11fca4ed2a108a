/*
 * Reusable statement that sets isDeferred to 1 on every campaign whose deferOnPickup is stored as
 * 1.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeferAllCampaignsStatement(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE campaigns SET isDeferred = 1 WHERE deferOnPickup == 1"
    }
}
