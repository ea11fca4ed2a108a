/*
 * Registers one circular, enter-only, never-expiring geofence for each site that has a geofence,
 * one site at a time, suspending until Play services reports each add. The success or failure
 * listener attached to each add resumes the suspended coroutine with null or with the exception.
 * The first failure sends the error to the callback, asks the manager to clear with a no-op
 * callback, and stops. Otherwise the callback gets null once, after every site has been handled.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlin.coroutines.suspendCoroutine

object AddGeofencesCoroutine {
    suspend fun addGeofences(
        sites: List<Site>,
        callback: (SdkError?) -> Unit,
        manager: NotifyManager,
        notificationInfo: NotificationInfo,
    ) {
        // Sites are handled in order, and the next add is not requested until the previous one has
        // reported.
        sites.forEach { site ->
            val geofence = site.geofence
            if (geofence != null) {
                val siteId = site.id
                manager.logd(
                    false,
                    "Adding geofence for site $siteId: lat=${geofence.latitude}, long=${geofence.longitude}, rad=${geofence.radius}"
                )
                // The request id is the site id as text, so each site maps to exactly one geofence
                // id.
                val geofenceObject = Geofence.Builder()
                    .setRequestId(
                        siteId.toString()
                    )
                    .setCircularRegion(
                        geofence.latitude,
                        geofence.longitude,
                        geofence.radius.toFloat()
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()
                // INITIAL_TRIGGER_ENTER makes an enter event fire at once if the device is already
                // inside the region when the geofence is added.
                val enterTrigger = GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofence(geofenceObject)
                    .build()
                val geofenceIntent = manager.applicationContext.createGeofenceEventIntent(
                    siteId.toString(),
                    notificationInfo
                )
                val geofencingClient =
                    LocationServices.getGeofencingClient(manager.applicationContext)
                val task = geofencingClient.addGeofences(enterTrigger, geofenceIntent)
                // Only one of the two listeners fires for a task, so the continuation is resumed
                // once, with null on success or the exception on failure.
                val addError = suspendCoroutine<Exception?> {
                    task.addOnSuccessListener(
                        GeofenceAddSuccessListener(
                            task,
                            geofenceObject,
                            it
                        )
                    )
                    task.addOnFailureListener(GeofenceAddFailureListener(task, it))
                }
                // Because forEach is inline, return leaves addGeofences itself and not just the
                // lambda. This skips the final callback(null), so the callback is called only
                // once.
                if (addError != null) {
                    callback(addError.toSdkError())
                    manager.clear(NoOpSdkErrorCallback)
                    return
                }
            }
        }
        // This is also reached when sites is empty or no site has a geofence; the callback then
        // gets null and nothing is added.
        callback(null)
    }

    // NOOP callback because this is a cleanup operation in the event of an error
    private object NoOpSdkErrorCallback : (SdkError?) -> Unit {
        override fun invoke(p1: SdkError?) {}
    }
}
