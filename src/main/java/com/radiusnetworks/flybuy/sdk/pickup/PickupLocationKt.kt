/*
 * Brings location tracking in line with the current location permission and the open orders.
 * Orders with deferred tracking are left out. The location service starts only when the permission
 * allows tracking and at least one remaining order has tracking enabled. When the permission
 * differs from the last recorded state, each remaining order gets a PERMISSION_UPDATE event. The
 * recorded state is updated last so that the comparison sees the earlier value.
 */
package com.radiusnetworks.flybuy.sdk.pickup

import android.content.Intent
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.location.isLocationTrackingAllowed
import com.radiusnetworks.flybuy.sdk.data.order.OrderEventInfo
import com.radiusnetworks.flybuy.sdk.data.order.OrderEventType
import com.radiusnetworks.flybuy.sdk.data.room.domain.locationTrackingDeferred
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.pickup.service.LocationService

internal fun PickupManager.syncLocationTracking() {
    val sdkOrders = FlyBuyCore.orders

    val locationTrackingOrders =
        sdkOrders.getOpen().filterNot { it.locationTrackingDeferred }

    val permission = FlyBuyCore.currentLocationPermissionState()
    if (permission.isLocationTrackingAllowed && locationTrackingOrders.isNotEmpty()) {
        logd(false, "Starting location service...")

        // The service is started only if at least one order has tracking enabled
        if (locationTrackingOrders.any { it.locationTrackingEnabled }) {

            val locationService = Intent(applicationContext, LocationService::class.java)
            // If startService throws IllegalStateException, the error is logged and the permission
            // sync below still runs.
            try {
                applicationContext.startService(locationService)
            } catch (error: IllegalStateException) {
                loge(false, error)
            }
        }
    }

    if (permission != FlyBuyCore.lastLocationPermissionState && locationTrackingOrders.isNotEmpty()) {
        for (order in locationTrackingOrders) {
            val orderEvent = OrderEventInfo(
                orderId = order.id,
                eventType = OrderEventType.PERMISSION_UPDATE,
                locationPermission = permission
            )
            sdkOrders.event(orderEvent)
        }
    }

    FlyBuyCore.lastLocationPermissionState = permission
}
