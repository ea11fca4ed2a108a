// Stand-in for the pickup SDK's notify configuration (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.notify

import java.util.UUID

/**
 * Notify settings of the app.
 */
data class NotifyConfig(
    val defaultSiteSearchRadiusMeters: Float,
    val defaultGeofenceRadiusMeters: Int?,
    val analyticsEventLimit: Int?,
    val beaconUUID: UUID?,
    val sitesFetchLatitudePrecision: Int? = null,
    val sitesFetchLongitudePrecision: Int? = null
)
