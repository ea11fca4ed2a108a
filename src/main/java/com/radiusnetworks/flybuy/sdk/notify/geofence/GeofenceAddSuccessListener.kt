/*
 * Success listener for a Play services geofence add: it logs the request id of the added geofence,
 * then resumes the coroutine suspended in AddGeofencesCoroutine with null, which means there that
 * the add succeeded and the next site may proceed.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.location.Geofence
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.logd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeofenceAddSuccessListener(
    private val task: Task<Void>,
    private val geofence: Geofence,
    private val continuation: Continuation<Exception?>,
) :
    OnSuccessListener<Void> {

    override fun onSuccess(result: Void?) {
        task.logd(false, "Geofence added: ${geofence.requestId}")
        continuation.resume(null)
    }

}
