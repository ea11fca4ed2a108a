/*
 * Receives a fetch result: an error is passed on with whatever sites came with it, and null sites
 * produce null with no error. Otherwise the manager is asked to create geofences for the sites.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class CreateForSitesCallback(
    private val callback: (List<Site>?, SdkError?) -> Unit,
    private val manager: NotifyManager,
    private val notificationInfo: NotificationInfo
) : (List<Site>?, SdkError?) -> Unit {


    override operator fun invoke(sites: List<Site>?, error: SdkError?) {
        if (error != null) {
            callback(sites, error)
        } else if (sites == null) {
            // no sites to create geofences for
            callback(sites, null)
        } else {
            // SitesResultCallback keeps these sites, so the caller gets them back once creation
            // succeeds, or null with the error if it fails.
            manager.createForSites(sites, notificationInfo, SitesResultCallback(callback, sites))
        }
    }

}
