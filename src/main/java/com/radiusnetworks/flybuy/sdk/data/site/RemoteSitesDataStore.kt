/*
 * Fetches sites from the API by handing executeApi a request, a mapper into PaginatedSites, a
 * database hook and the caller's callback. In the text-query fetch, the hook stores each
 * successful page in the local site table. The first page wipes the table, so repeated paging
 * builds one listing. In the region fetch, the hook does nothing, so the stored table is left as
 * it was.
 */
package com.radiusnetworks.flybuy.sdk.data.site

import android.content.Context
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.database.AppDatabase

/**
 * Handles remote fetching of site data
 */
internal class RemoteSitesDataStore(
    private val applicationContext: Context,
) : RemoteSitesRepository {

    /**
     * @see RemoteSitesRepository.fetch
     */
    override fun fetch(
        query: String?,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        matchPartnerIdentifier: Boolean?,
        callback: (PaginatedSites?, SdkError?) -> Unit,
    ) {
        executeApi(
            context = applicationContext,
            request = sitesRequest(
                query = query,
                page = page,
                per = per,
                operationalStatus = operationalStatus,
                matchPartnerIdentifier = matchPartnerIdentifier,
            ),
            mapFunction = { toPaginatedSites(it) },
            databaseUpdate = { response ->
                if (response is ApiSuccessResponse) {
                    applicationContext.run {
                        val db = AppDatabase.getInstance(this)
                        val sites = response.body.sites
                        // A page whose currentPage is 1 clears the table before inserting, so it
                        // replaces the old listing. Pages 2, 3 and later are only added to it.
                        // Fetching page 2 without page 1 adds its sites to whatever rows were
                        // already stored.
                        if (response.body.pagination.currentPage == 1) {
                            db.siteDao().deleteAll()
                        }
                        db.siteDao().insertAll(
                            *sites.toTypedArray()
                        )
                    }
                }
            },
            callback = callback
        )
    }

    /**
     * @see RemoteSitesRepository.fetch
     */
    override fun fetch(
        region: CircularRegion,
        page: Int?,
        per: Int?,
        operationalStatus: String?,
        callback: (PaginatedSites?, SdkError?) -> Unit,
    ) {
        // Region results go only to the callback, so allLiveData observers see no change from this
        // call.
        executeApi(
            context = applicationContext,
            request = regionSitesRequest(
                region = region,
                page = page,
                per = per,
                operationalStatus = operationalStatus
            ),
            mapFunction = { toPaginatedSites(it) },
            databaseUpdate = { /* no op; responses are not stored in local db */ },
            callback = callback
        )
    }
}
