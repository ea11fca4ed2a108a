/*
 * Storage contract for sites: suspend lookups by beacon minor, bulk insert, update and clear, plus
 * an upsert that chains the insert and update calls.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.dao

import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site

interface SiteDao {
    suspend fun findByBeaconMinor(minor: Int): Site?

    suspend fun getAllSites(): List<Site>

    suspend fun insertSites(vararg sites: Site): List<Long>

    suspend fun updateSites(vararg sites: Site)

    suspend fun clearAll()

    // Inserts the sites, then updates the ones whose insert was rejected (result -1)
    suspend fun upsertSites(sites: Array<Site>) {
        val insertResult = insertSites(*sites)
        val updateList = mutableListOf<Site>()

        // Results line up with sites by index, so a -1 at index 2 queues sites[2] for update.
        insertResult.forEachIndexed { index, result ->
            if (result == -1L) updateList.add(sites[index])
        }

        if (updateList.isNullOrEmpty()) return
        updateSites(*updateList.toTypedArray())
    }
}
