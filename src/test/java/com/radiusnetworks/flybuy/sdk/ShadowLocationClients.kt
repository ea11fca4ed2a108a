/*
 * Robolectric shadows replace the geofencing and fused location clients in tests. Geofences from
 * each add request collect in one companion list. Removal drops those whose request ID is listed.
 * Both calls return a task that has already completed, and the last location is always the same
 * fixed coordinates.
 */
package com.radiusnetworks.flybuy.sdk

import android.app.PendingIntent
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host has no location services: geofences the code registers are kept here instead.
 */
@Implements(GeofencingClient::class)
class ShadowGeofencingClient {
    @Implementation
    fun addGeofences(request: GeofencingRequest, intent: PendingIntent): Task<Void> {
        registered += request.geofences
        return Tasks.forResult(null)
    }

    @Implementation
    fun removeGeofences(requestIds: List<String>): Task<Void> {
        // The match is on request ID alone, so every geofence sharing a listed ID is dropped at
        // once.
        registered.removeAll { it.requestId in requestIds }
        return Tasks.forResult(null)
    }

    companion object {
        /**
         * Companion state, so all shadow instances share it and any client's geofences land in
         * this one list.
         */
        val registered = CopyOnWriteArrayList<Geofence>()
    }
}

/**
 * The host has no location services: the last location is a fixed position.
 */
@Implements(FusedLocationProviderClient::class)
class ShadowFusedLocationProviderClient {
    @Implementation
    fun getLastLocation(): Task<Location> = Tasks.forResult(Location("test").apply {
        latitude = 40.7128
        longitude = -74.0060
    })
}
