/*
 * Continues a clear-then-add chain: when invoked with the outcome of a clear, it passes any error
 * to the stored callback. Otherwise it registers geofences for the sites through
 * AddGeofencesCoroutine, which reports the final result to that same callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddGeofencesAfterClearCallback(
    private val callback: (SdkError?) -> Unit,
    private val sites: List<Site>,
    private val manager: NotifyManager,
    private val notificationInfo: NotificationInfo,
) : (SdkError?) -> Unit {


    override operator fun invoke(error: SdkError?) {
        if (error != null) {
            callback(error)
        } else {
            // The scope is created here and not kept, so nothing can cancel the launched work from
            // this class, and invoke returns before any geofence is added.
            CoroutineScope(Dispatchers.IO).launch {
                addGeofences()
            }
        }
    }

    private suspend fun addGeofences() {
        AddGeofencesCoroutine.addGeofences(sites, callback, manager, notificationInfo)
    }

}
