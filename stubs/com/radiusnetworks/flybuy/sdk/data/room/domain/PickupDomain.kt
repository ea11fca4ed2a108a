// Stand-in for the pickup SDK's stored pickup records (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.room.domain

import android.location.Location
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.defaults.DEFAULT_PICKUP_STATES
import org.threeten.bp.Instant

/**
 * A pickup site; partnerIdentifier is the store number the app knows it by, geofence the area
 * where the customer counts as arrived.
 */
class Site(
    val id: Int,
    val name: String?,
    val partnerIdentifier: String?,
    val fullAddress: String?,
    val latitude: Double?,
    val longitude: Double?,
    val operationalStatus: String?,
    val geofence: CircularRegion?
) {
    /** The site's position, when it has one. */
    val location: Location?
        get() = if (latitude == null || longitude == null) null else Location("site").also {
            it.latitude = latitude
            it.longitude = longitude
        }
}

/**
 * The customer picking up orders.
 */
class Customer(
    val id: Int,
    val name: String?,
    val carType: String?,
    val carColor: String?,
    val licensePlate: String?,
    val phone: String?,
    val apiToken: String?
)

/**
 * When the customer plans to pick up.
 */
class PickupWindow @JvmOverloads constructor(val start: Instant, val end: Instant = start)

/**
 * The window as the server takes it.
 */
fun PickupWindow.toApiString(): String = if (start == end) start.toString() else "$start/$end"

/**
 * A pickup order; the redemption code identifies it to the customer.
 */
class Order(
    val id: Int,
    val redemptionCode: String,
    val state: String,
    val customerState: String?,
    val pickupType: String?,
    val partnerIdentifier: String?,
    val site: Site,
    val customer: Customer,
    val arrivedAt: String?,
    val locationTrackingEnabled: Boolean,
    val opportunistic: Boolean
)

/**
 * The order is still to be picked up.
 */
fun Order.open(): Boolean = state in DEFAULT_PICKUP_STATES.orderOpen

/**
 * Location tracking waits until the customer starts the trip.
 */
val Order.locationTrackingDeferred: Boolean
    get() = opportunistic && customerState in DEFAULT_PICKUP_STATES.customerDeferred
