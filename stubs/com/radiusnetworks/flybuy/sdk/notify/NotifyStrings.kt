// Stand-in for the notify part's string table (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.notify

/**
 * String resource ids of geofence errors and the campaign group summary.
 */
object NotifyStrings {
    val geofenceNotAvailable = R.string.geofence_error
    val tooManyGeofences = R.string.geofence_error
    val tooManyPendingIntents = R.string.geofence_error
    val unknownGeofenceError = R.string.geofence_error
    val campaignGroupTitle = R.string.notify_channel_name
    val campaignGroupText = R.string.notify_channel_name
}

/**
 * The notification shown when a site's geofence is entered.
 */
data class NotificationInfo(val title: String, val message: String, val data: Map<String, String>? = null)
