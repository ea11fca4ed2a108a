/*
 * Room data access for the areas_of_interest table, with insert, update, delete-all and lookup by
 * id; replaceAll combines insert and update so that each given area ends up written.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.radiusnetworks.flybuy.sdk.notify.room.domain.AreaOfInterest

@Dao
interface AreaOfInterestDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg areaOfInterests: AreaOfInterest): List<Long>

    @Update
    suspend fun update(vararg areaOfInterests: AreaOfInterest)

    suspend fun replaceAll(vararg areaOfInterests: AreaOfInterest) {
        val results = insert(*areaOfInterests)
        val toUpdate: MutableList<AreaOfInterest> = mutableListOf()

        for (i in results.indices) {
            // With the IGNORE strategy, Room returns -1 for a row skipped because its key already
            // exists; e.g. results [5, -1] send only the second area to update.
            if (results[i] == -1L) {
                toUpdate.add(areaOfInterests[i])
            }
        }

        if (toUpdate.isNotEmpty()) update(*toUpdate.toTypedArray())
    }

    @Query("DELETE FROM areas_of_interest")
    suspend fun deleteAll()

    @Query("SELECT * FROM areas_of_interest WHERE id = :id")
    suspend fun findById(id: Int): AreaOfInterest?
}
