/*
 * Handles geofence broadcasts for two actions. For campaign events, each request id has the form
 * campaignId:siteId. For each geofence entered, the receiver decides from the campaign's
 * repeatability whether to show it. If so, it runs the campaign update and asks the manager to
 * show the notification. Either way, it then removes that campaign's geofences. For site geofence
 * events, the receiver reads a JSON NotificationInfo extra and posts it straight to the system
 * NotificationManager. Any exception is reported to the crash manager and rethrown.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.radiusnetworks.flybuy.api.model.NotifyRepeatability
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.logging.logv
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.util.showNotification
import kotlinx.coroutines.runBlocking

/**
 * A broadcast receiver for geofence events, sent from the Android location subsystem
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Intents with any other action fall through and do nothing.
            when (intent.action) {
                "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT" -> {
                    val event = GeofencingEvent.fromIntent(intent)
                    // A null or failed event is only logged before returning; with a null event,
                    // the error code passed along is null.
                    if (event == null || event.hasError()) {
                        val errorMessage =
                            getGeofenceErrorMessage(context, event?.errorCode)
                        loge(true, errorMessage)
                        return
                    }
                    // Only enter transitions are acted on; other transitions are ignored.
                    if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                        logv(true, "Campaign Geofence entered!")
                        event.triggeringGeofences?.forEach { geofence ->
                            val requestId = geofence.requestId
                            // For example, "12:34" gives campaignId 12 and siteId 34, "12" alone
                            // gives siteId 0, and any part that is not a number gives 0.
                            val parts = requestId.split(":")
                            val campaignId = parts.firstOrNull()?.toIntOrNull() ?: 0
                            val siteId = if (parts.size >= 2) parts[1].toIntOrNull() ?: 0 else 0

                            // A zero or negative id, including one that failed to parse, skips
                            // only this geofence; return@forEach moves on to the next.
                            if (campaignId <= 0 || siteId <= 0) {
                                return@forEach
                            }

                            logv(
                                true,
                                "Campaign Geofence triggered for $campaignId: site=$siteId"
                            )

                            val manager = NotifyManager.getInstance()
                            val notifyOperation = manager.notifyOperation
                            // campaignData may be null, and a null repeatability falls into the
                            // else branch, so nothing is shown.
                            val campaignData = notifyOperation.getCampaign(campaignId)

                            val shouldShow = when (campaignData?.repeatability) {
                                // Daily campaigns show only if they have not already been shown
                                // today.
                                NotifyRepeatability.daily -> {
                                    !notifyOperation.hasCampaignBeenShownToday(campaignId)
                                }

                                // Once campaigns show only if no last-shown date exists for them.
                                NotifyRepeatability.once -> {
                                    notifyOperation.getLastShownDate(campaignId) == null
                                }

                                else -> false
                            }

                            if (shouldShow) {
                                // campaignUpdate is a suspend call; runBlocking holds the
                                // receiver's thread until it finishes, so it completes before the
                                // notification is requested.
                                runBlocking {
                                    notifyOperation.campaignUpdate(campaignId)
                                }
                                manager.showCampaignNotificationIfNotDeferred(campaignId, siteId)
                            }

                            // Remove campaign geofences for this campaign on every trigger
                            manager.removeCampaignGeofences(campaignId)
                        }
                    }
                }

                "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT" -> {
                    // This is the same null-or-error check as in the campaign branch; here the
                    // error is logged and the else is skipped.
                    val geofencingEvent = GeofencingEvent.fromIntent(intent)
                    if (geofencingEvent == null || geofencingEvent.hasError()) {
                        val errorMessage = getGeofenceErrorMessage(
                            context,
                            geofencingEvent?.errorCode
                        )
                        loge(true, errorMessage)
                    } else {
                        if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                        ) {
                            logv(true, "V1 Geofence entered!")

                            var notificationInfo: NotificationInfo? = null
                            if (intent.action == "com.radiusnetworks.flybuy.sdk.notify.ACTION_GEOFENCE_EVENT") {
                                try {
                                    // A missing or malformed extra leaves notificationInfo null,
                                    // either because Gson returns null or because the exception is
                                    // swallowed, so no notification is shown.
                                    notificationInfo = Gson().fromJson(
                                        intent.getStringExtra("EXTRA_NOTIFICATION_INFO"),
                                        NotificationInfo::class.java
                                    )
                                } catch (ignore: Exception) {
                                }
                            }
                            // A missing site id extra is passed on as an empty string.
                            if (notificationInfo != null) {
                                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).showNotification(
                                    context,
                                    intent.getStringExtra("extra_notify_site_id") ?: "",
                                    notificationInfo
                                )
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // The crash is reported first so it is recorded, then rethrown so the failure still
            // propagates out of onReceive.
            FlyBuyCore.crashManager.reportCrash(e)
            throw e
        }
    }

}
