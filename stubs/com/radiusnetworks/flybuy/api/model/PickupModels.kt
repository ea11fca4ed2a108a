// Stand-in for the pickup SDK's order API models (outside code that no registry serves).
package com.radiusnetworks.flybuy.api.model

/**
 * Kinds of order events as the server names them.
 */
enum class OrderEventType { locationUpdate, stateChange, permissionUpdate, customerRating }

/**
 * Body of a new order.
 */
class CreateOrderRequestData(
    val siteIdentifier: String?,
    val customerName: String?,
    val customerToken: String?,
    val carType: String?,
    val vehicleColor: String?,
    val licensePlate: String?,
    val phoneNumber: String?,
    val partnerIdentifier: String?,
    val pushToken: String?,
    val pickupTime: String?,
    val state: String?,
    val pickupType: String?,
    val opportunistic: Boolean,
    val spotIdentifier: String?
)

/**
 * A beacon seen near the site.
 */
class ApiBeacon(val uuid: String, val major: Int, val minor: Int)

/**
 * Body of an order event.
 */
class OrderEventRequestData(
    val orderId: Int,
    val eventType: OrderEventType,
    val longitude: Double?,
    val latitude: Double?,
    val accuracy: Float?,
    val speed: Float?,
    val etaSeconds: Int?,
    val customerState: String?,
    val beacons: List<ApiBeacon>?,
    val locationPermission: String?,
    val state: String?,
    val customerRating: Int?,
    val customerFeedback: String?,
    val spotIdentifier: String?,
    val possibleWrongSiteId: Int?,
    val etaSource: String?,
    val locationAt: String?
)

/**
 * A pickup configuration.
 */
class PickupConfig(val id: Int, val pickupTypes: List<PickupTypeConfig>?)

/**
 * One pickup type of a configuration.
 */
class PickupTypeConfig(
    val pickupType: String,
    val pickupTypeLocalizedString: String,
    val showVehicleInfoFields: Boolean,
    val requireVehicleInfo: Boolean
)

/**
 * Order and customer state lists; a missing list falls back to the defaults.
 */
class PickupStates(
    val order: Array<String>?,
    val customer: Array<String>?,
    val orderOpen: Array<String>?,
    val customerOpen: Array<String>?,
    val orderDeferred: Array<String>?,
    val customerDeferred: Array<String>?
)

/**
 * Location filter for tracking near a site.
 */
class AndroidPickupLocationFilter(
    val proximityToSite: Int,
    val intervalSeconds: Double?,
    val priority: String?,
    val smallestDisplacement: Double?
)
