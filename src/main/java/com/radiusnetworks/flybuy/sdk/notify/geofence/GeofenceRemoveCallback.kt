/*
 * A chainable step that removes the geofences tied to the SDK's geofence event intent. An earlier
 * error goes straight to the callback. Otherwise it builds the intent with no site id and no
 * notification info, then asks Play services to remove the geofences registered with that intent.
 * It reports null on success or the converted exception on failure, logging either way.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class GeofenceRemoveCallback(
    private val callback: (SdkError?) -> Unit,
    private val manager: NotifyManager,
) : (SdkError?) -> Unit {


    /**
     * invoke only delegates, so removeGeofences(null) can also be called directly to start a
     * removal.
     */
    override operator fun invoke(error: SdkError?) {
        removeGeofences(error)
    }

    companion object {
        /**
         * Both handlers live in the companion and take the callback as a parameter, so they use no
         * instance state.
         */
        private fun onRemoveFailure(
            task: Task<Void>,
            callback: (SdkError?) -> Unit,
            exception: Exception,
        ) {
            task.loge(false, exception)
            callback(exception.toSdkError())
        }

        private fun onRemoveSuccess(task: Task<Void>, callback: (SdkError?) -> Unit, void: Void?) {
            task.logd(false, "Geofences removed")
            callback(null)
        }
    }

    fun removeGeofences(error: SdkError?) {
        if (error != null) {
            callback(error)
        } else {
            // remove sdk geofence event intent
            val geofenceIntent = manager.applicationContext.createGeofenceEventIntent(
                null,
                null
            )
            val geofencingClient =
                LocationServices.getGeofencingClient(manager.applicationContext)
            val task = geofencingClient.removeGeofences(geofenceIntent)
            // The callback is called from whichever of these listeners fires once Play services
            // reports, not during this method's own work.
            task.addOnSuccessListener { onRemoveSuccess(task, callback, it) }
            task.addOnFailureListener { onRemoveFailure(task, callback, it) }
        }
    }
}
