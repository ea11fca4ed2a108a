/*
 * Failure listener for a Play services geofence add: it logs the exception against the task, then
 * resumes the coroutine suspended in AddGeofencesCoroutine with that exception, which counts there
 * as a failed add.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.radiusnetworks.flybuy.sdk.logging.loge
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GeofenceAddFailureListener(
    private val task: Task<Void>,
    private val continuation: Continuation<Exception?>,
) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        task.loge(false, exception)
        continuation.resume(exception)
    }
}
