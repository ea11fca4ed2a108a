/*
 * Runs after a clear step: on error it reports null sites with that error. Otherwise it fetches
 * sites for the stored region and chains CreateForSitesCallback, so geofences are created before
 * the caller receives the list.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class FetchSitesCallback(
    private val callback: (List<Site>?, SdkError?) -> Unit,
    private val region: CircularRegion,
    private val manager: NotifyManager,
    private val notificationInfo: NotificationInfo
) : (SdkError?) -> Unit {

    override operator fun invoke(error: SdkError?) {
        if (error != null) {
            callback(null, error)
        } else {
            // The fetch result goes to CreateForSitesCallback rather than straight to callback, so
            // the caller hears back only after geofence creation has reported.
            FlyBuyCore.sites.fetch(
                region,
                1,
                manager.maxSites,
                callback = CreateForSitesCallback(
                    callback,
                    manager,
                    notificationInfo
                )
            )
        }
    }

}
