/*
 * Registers and removes Google Play services geofences for campaign sites, using NotifyManager's
 * applicationContext, notifyOperation and config. addGeofence builds a circular region for one
 * site. It tags the region with a "campaignId:siteId" request id and sends enter events to
 * GeofenceBroadcastReceiver. It suspends until the geofencing task reports success or failure.
 * removeCampaignGeofences rebuilds the same ids from the campaign's current sites, so both
 * functions depend on that id format.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Site
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a geofence trigger on Google services for a single site in a campaign. Emits
 * campaign geofence enter events. Returns the failure, or null once the geofence is added.
 */
public suspend fun NotifyManager.addGeofence(campaign: Campaign, site: Site): Exception? =
    suspendCoroutine { continuation ->
        val region = CircularRegion(
            latitude = site.latitude.toDouble(),
            longitude = site.longitude.toDouble(),
            radius = campaign.geofenceRadiusMeters?.toFloat()
                ?: config?.defaultGeofenceRadiusMeters?.toFloat()
                ?: 250.0f
        )

        // The radius comes from the campaign first, then the configured default, then 250. For
        // example, a null campaign radius with a default of 100 gives 100.0, and if both are null
        // it gives 250.0.
        logd(true, "Adding geofence for campaign ${campaign.id}: siteId=${site.id} lat=${region.latitude}, long=${region.longitude}, rad=${region.radius}")
        // For campaign 7 and site 3 the request id is "7:3". Changing this format breaks
        // removeCampaignGeofences, which builds the same string. Only enter transitions are
        // watched, and the fence never expires.
        val geofence = Geofence.Builder()
            .setRequestId("${campaign.id}:${site.id}")
            .setCircularRegion(region.latitude, region.longitude, region.radius)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .build()

        // INITIAL_TRIGGER_ENTER makes a device that is already inside the region get an enter
        // event as soon as the fence is registered.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()

        val intent = Intent(
            applicationContext,
            GeofenceBroadcastReceiver::class.java
        ).apply {
            // This action separates campaign events from the ACTION_GEOFENCE_EVENT intents in
            // GeofenceUtils, which go to the same receiver.
            action = "com.radiusnetworks.flybuy.sdk.notify.ACTION_CAMPAIGN_EVENT"
        }

        // Every campaign geofence uses the same request code and intent, so all the fences share
        // one PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            NotifyManager.PENDING_INTENT_CAMPAIGN_GEOFENCE_REQUEST_CODE,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a mutability flag is required. FLAG_MUTABLE lets Play services
                // add the geofencing event data to the delivered intent.
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val task = LocationServices.getGeofencingClient(applicationContext)
            .addGeofences(request, pendingIntent)
        // Only one of the two listeners runs, so the continuation is resumed exactly once. A null
        // result means the fence was added.
        task.addOnSuccessListener  {
            task.logd(false, "Geofence added: ${geofence.requestId}")
            continuation.resume(null)
        }
        // The exception is returned, not thrown. addCampaignGeofences ignores the result, so one
        // failed site does not stop the others.
        task.addOnFailureListener {
            task.loge(false, it)
            continuation.resume(it)
        }
    }

/**
 * Removes a geofence trigger on Google services for all sites in a campaign.
 */
public fun NotifyManager.removeCampaignGeofences(campaignId: Int) {
    val applicationContext = this.applicationContext

    // Without fine and background location permission this returns silently and reports no error.
    if (!applicationContext.hasFineAndBackgroundLocationPermissions())
        return

    val geofencingClient = LocationServices.getGeofencingClient(applicationContext)
    val requestIds = notifyOperation.getSites(campaignId).map { site -> "$campaignId:${site.id}" }
    // If the campaign has no sites there is nothing to remove, so the client is never called.
    if (requestIds.isEmpty())
        return

    // The function returns before the task finishes, and the outcome is only logged.
    val task = geofencingClient.removeGeofences(requestIds)

    task.addOnSuccessListener {
        task.logd(true, "Geofence removed for campaignId: $campaignId")
    }
    task.addOnFailureListener {
        task.loge(true, it)
    }
}
