/*
 * Supplies helpers for geofence handling. The first builds the broadcast PendingIntent for general
 * geofence events, which can carry a site id and a notification info serialized to JSON with Gson.
 * The second maps GeofenceStatusCodes errors to localized messages. The third reports the location
 * permission state through a callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.gson.Gson
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.NotifyStrings
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyError
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyErrorType
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions

/**
 * All calls share one request code. With FLAG_UPDATE_CURRENT, each call replaces the extras of the
 * existing PendingIntent, so a null argument leaves that extra unset instead of keeping an earlier
 * value.
 */
internal fun Context.createGeofenceEventIntent(siteId: String?, info: NotificationInfo?) =
    Intent(this, GeofenceBroadcastReceiver::class.java).apply {
        action = "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT"
        if (siteId != null) {
            putExtra("extra_notify_site_id", siteId)
        }
        if (info != null) {
            // The info is stored as a JSON string, not as an object, so the receiver has to
            // deserialize the same string.
            val gson = Gson()
            val jsonInfo = gson.toJson(info)
            putExtra("EXTRA_NOTIFICATION_INFO", jsonInfo)
        }
    }.let { intent ->
        PendingIntent.getBroadcast(
            this,
            NotifyManager.PENDING_INTENT_GEOFENCE_REQUEST_CODE,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

internal fun getGeofenceErrorMessage(context: Context, errorCode: Int?): String {
    val resources = context.resources
    // A null code or any code not listed falls through to the unknown-error message.
    return when (errorCode) {
        GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> {
            resources.getString(NotifyStrings.geofenceNotAvailable)
        }
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> {
            resources.getString(NotifyStrings.tooManyGeofences)
        }
        GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> {
            resources.getString(NotifyStrings.tooManyPendingIntents)
        }
        else -> {
            resources.getString(NotifyStrings.unknownGeofenceError)
        }
    }
}

/**
 * The callback runs synchronously and exactly once. It gets null when permission is granted and
 * NO_LOCATION_PERMISSION otherwise.
 */
internal fun NotifyManager.checkLocationPermission(onResult: (NotifyError?) -> Unit) {
    // Geofencing requires fine and background location access.
    if (!applicationContext.hasFineAndBackgroundLocationPermissions()) {
        onResult(NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION))
        return
    }

    onResult(null)
}
