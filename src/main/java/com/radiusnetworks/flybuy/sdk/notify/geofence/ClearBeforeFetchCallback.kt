/*
 * Handles the result of an earlier step: an error ends the chain with null sites, while success
 * clears again and hands the manager a FetchSitesCallback. That callback fetches sites for the
 * region and creates their geofences once the clear reports.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class ClearBeforeFetchCallback(
    private val callback: (List<Site>?, SdkError?) -> Unit,
    private val manager: NotifyManager,
    private val region: CircularRegion,
    private val notificationInfo: NotificationInfo
) : (SdkError?) -> Unit {

    override operator fun invoke(error: SdkError?) {
        if (error != null) {
            callback(null, error)
        } else {
            // The fetch waits for this second clear to report, and the caller's callback is only
            // reached at the end of the chain.
            manager.clear(
                FetchSitesCallback(
                    callback,
                    region,
                    manager,
                    notificationInfo,
                )
            )
        }
    }

}
