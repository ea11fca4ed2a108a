// Stand-in for the pickup SDK's own database (outside code that no registry serves): pickup
// sites kept in memory for the process.
package com.radiusnetworks.flybuy.sdk.data.room.database

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * Storage of the pickup part of the SDK.
 */
class AppDatabase private constructor() {
    private val sites = SiteDao()

    fun siteDao(): SiteDao = sites

    /**
     * Pickup sites, by id.
     */
    class SiteDao {
        private val rows = LinkedHashMap<Int, Site>()
        private val live = MutableLiveData<List<Site>>(emptyList())

        @Synchronized
        fun all(): List<Site> = rows.values.toList()

        fun allLiveData(): LiveData<List<Site>> = live

        @Synchronized
        fun deleteAll() {
            rows.clear()
            live.postValue(emptyList())
        }

        @Synchronized
        fun insertAll(vararg sites: Site) {
            sites.forEach { rows[it.id] = it }
            live.postValue(rows.values.toList())
        }
    }

    companion object {
        private val instance = AppDatabase()

        fun getInstance(context: Context): AppDatabase = instance
    }
}
