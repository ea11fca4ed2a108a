package com.radiusnetworks.flybuy.sdk.notify.data.sites

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase

/**
 * All calls go straight to the site table of the given database.
 */
class SiteRepositoryImpl(
    private val database: NotifyDatabase
) : SiteRepository {

    override suspend fun findByBeaconMinor(beaconMinor: Int) =
        database.siteDao().findByBeaconMinor(beaconMinor)

    override suspend fun clearAll() =
        database.siteDao().clearAll()

    override suspend fun getAll() =
        database.siteDao().getAllSites()

}
