/*
 * Room data access for the campaigns table: upsert writes new rows and rewrites existing ones,
 * deleteExpired prunes ended campaigns flagged for removal, and the rest clear the table, look up
 * by id, or list all rows.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign

@Dao
interface CampaignDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg campaigns: Campaign): List<Long>

    @Update
    suspend fun update(vararg campaigns: Campaign)

    suspend fun upsert(vararg campaigns: Campaign) {
        val results = insert(*campaigns)
        val toUpdate: MutableList<Campaign> = mutableListOf()

        for (i in results.indices) {
            if (results[i] == -1L) {
                toUpdate.add(campaigns[i])
            }
        }

        if (toUpdate.isNotEmpty()) update(*toUpdate.toTypedArray())
    }

    /**
     * Only rows whose ends is earlier than SQLite's current UTC time and whose delete_after_expiry
     * is 1 are removed; a null ends never matches.
     */
    @Query("DELETE FROM campaigns WHERE ends < datetime('now') AND delete_after_expiry = 1")
    suspend fun deleteExpired()

    @Query("DELETE FROM campaigns")
    suspend fun deleteAll()

    @Query("SELECT * FROM campaigns WHERE id = :id")
    suspend fun findById(id: Int): Campaign?

    /**
     * Returns every campaign; an empty table gives an empty list.
     */
    @Query("SELECT * FROM campaigns")
    suspend fun getAll(): List<Campaign>
}
