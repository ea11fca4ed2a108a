/*
 * Fetches notify sites near a point from the FlyBuy API and caches them in the local site table.
 * findNearby passes executeApi four things: the request, SiteMapper to convert the response, a
 * lambda that stores the mapped sites, and the caller's callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.sites

import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.GetNotifySitesResponse
import com.radiusnetworks.flybuy.api.network.common.ApiSuccessResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.executeApi
import com.radiusnetworks.flybuy.sdk.notify.room.database.NotifyDatabase
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import kotlinx.coroutines.runBlocking

class SiteFetcherImpl(applicationContext: Context) : SiteSearch {

    private val context = applicationContext

    override fun findNearby(
        latitude: Double,
        longitude: Double,
        radius: Float,
        callback: (sites: List<Site>?, sdkError: SdkError?) -> Unit
    ) {
        executeApi(
            context,
            { FlyBuyApi.getNotifySites(latitude, longitude, radius) },
            SiteMapper,
            {
                // runBlocking holds the calling thread until the upsert finishes; only a
                // successful response whose mapped list is non-null writes anything.
                runBlocking {
                    if(it is ApiSuccessResponse) {
                        val siteDao = NotifyDatabase.getInstance(context).siteDao()
                        siteDao.getAllSites()
                        val newSites = SiteMapper(it.body)
                        if(newSites != null) {
                            siteDao.upsertSites(newSites.toTypedArray())
                        }
                    }
                }
            },
            callback
        )
    }

    /**
     * Maps each site from the response. A distanceMeters of "150.5" becomes a radius of 150.5, an
     * unparsable value becomes Float.MAX_VALUE, and beaconMinor is stored as interestAreaId. Null
     * data gives a null list.
     */
    private object SiteMapper : (GetNotifySitesResponse) -> List<Site>? {
        override fun invoke(arg: GetNotifySitesResponse): List<Site>? =
            arg.data?.map {
                Site(
                    id = it.id,
                    radius = it.distanceMeters.toFloatOrNull() ?: Float.MAX_VALUE,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    campaignIds = it.campaignIds,
                    interestAreaId = it.beaconMinor,
                )
            }
    }
}
