/*
 * Deletion adapter for campaigns: it removes the row whose id equals the entity's id, binding that
 * id as the statement's only parameter.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

class CampaignDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<Campaign>(database) {
    override fun createQuery(): String {
        return "DELETE FROM `campaigns` WHERE `id` = ?"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Campaign) {
        statement.bindLong(1, entity.id.toLong())
    }
}
