// Stand-in for the pickup SDK's location types (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.location

/**
 * A circle on the map; radius in meters.
 */
data class CircularRegion(val latitude: Double, val longitude: Double, val radius: Float)

/**
 * What the app may do with the device location.
 */
enum class LocationPermissionState { NOT_DETERMINED, DENIED, WHEN_IN_USE, ALWAYS }

/**
 * Location can be tracked for an order.
 */
val LocationPermissionState.isLocationTrackingAllowed: Boolean
    get() = this == LocationPermissionState.WHEN_IN_USE || this == LocationPermissionState.ALWAYS

/**
 * The state as the server names it.
 */
fun LocationPermissionState.toApiLocationPermissionState(): String = name.lowercase()
