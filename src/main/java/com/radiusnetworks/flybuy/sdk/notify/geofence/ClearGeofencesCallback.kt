/*
 * Handles the result of an earlier step in a geofence refresh: on success it asks the manager to
 * clear and hands it an AddGeofencesAfterClearCallback. That way the given sites are registered
 * only after the clear completes, and the caller hears only the final outcome.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class ClearGeofencesCallback(
    private val callback: (SdkError?) -> Unit,
    private val manager: NotifyManager,
    private val sites: List<Site>,
    private val notificationInfo: NotificationInfo,
) : (SdkError?) -> Unit {


    override operator fun invoke(error: SdkError?) {
        // An earlier error ends the chain without adding geofences. Callback receives the
        // error.
        if (error != null) {
            // don't add geofences
            callback(error)
        } else {
            // callback, sites, manager and notificationInfo are passed unchanged to the next step,
            // which uses them once the clear reports.
            manager.clear(
                AddGeofencesAfterClearCallback(
                    callback,
                    sites,
                    manager,
                    notificationInfo
                )
            )
        }
    }

}
