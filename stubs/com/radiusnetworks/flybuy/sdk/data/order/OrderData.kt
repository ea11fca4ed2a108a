// Stand-in for the pickup SDK's order inputs (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.order

import com.radiusnetworks.flybuy.sdk.data.beacons.BeaconIdentifiers
import com.radiusnetworks.flybuy.sdk.data.location.LocationPermissionState
import com.radiusnetworks.flybuy.sdk.data.room.domain.PickupWindow
import org.threeten.bp.Instant

/**
 * What a new order is created from.
 */
class CreateOrderInfo(
    val siteID: String?,
    val name: String?,
    val carType: String?,
    val carColor: String?,
    val licensePlate: String?,
    val phone: String?,
    val partnerIdentifier: String?,
    val pushToken: String?,
    val pickupWindow: PickupWindow,
    val state: String?,
    val pickupType: String?,
    val spotIdentifier: String?
)

/**
 * Kinds of order events.
 */
enum class OrderEventType { LOCATION_UPDATE, STATE_CHANGE, PERMISSION_UPDATE, CUSTOMER_RATING }

/**
 * One event of an order.
 */
class OrderEventInfo(
    val orderId: Int,
    val eventType: OrderEventType,
    val locationPermission: LocationPermissionState? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val accuracy: Float? = null,
    val speed: Float? = null,
    val etaSeconds: Int? = null,
    val customerState: String? = null,
    val beacons: List<BeaconIdentifiers>? = null,
    val state: String? = null,
    val customerRatingValue: Int? = null,
    val customerRatingComments: String? = null,
    val spotIdentifier: String? = null,
    val possibleWrongSiteId: Int? = null,
    val etaSource: String? = null,
    val locationAt: Instant? = null
)

/**
 * The order and customer state lists of the app.
 */
data class States(
    val order: List<String>,
    val customer: List<String>,
    val orderOpen: List<String>,
    val customerOpen: List<String>,
    val orderDeferred: List<String>,
    val customerDeferred: List<String>
)
