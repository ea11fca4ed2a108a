package com.radiusnetworks.flybuy.sdk.notify.data.sites

import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase

/**
 * Both calls go straight to the site table of the given database.
 */
class SiteRepositoryImpl(
    private val database: NotifyDatabase
) : SiteDao2 {

    override suspend fun findByBeaconMinor(beaconMinor: Int) =
        database.siteDao().getSite(beaconMinor)

    override suspend fun clearAll() =
        database.siteDao().deleteAllSites()

}
