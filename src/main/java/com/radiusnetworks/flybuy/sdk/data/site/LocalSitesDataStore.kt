/*
 * Reads stored sites from the app database. getAll runs the DAO query on the IO dispatcher and
 * blocks the caller until it finishes, while allLiveData returns the DAO's observable list.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.radiusnetworks.flybuy.sdk.data.room.database.AppDatabase
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * Handles local storage of site data
 */
internal class LocalSitesDataStore(
    private val db: AppDatabase,
) : LocalSitesRepository {

    /**
     * @see LocalSitesRepository.getAll
     */
    override fun getAll(): List<Site> = runBlocking {
        var sites: List<Site>? = null
        val job = CoroutineScope(Dispatchers.IO).launch {
            sites = db.siteDao().all()
        }

        job.join()
        sites ?: emptyList()
    }

    /**
     * @see LocalSitesRepository.getAllLiveData
     */
    override val allLiveData: LiveData<List<Site>>
        get() = db.siteDao().allLiveData()
}
