package com.radiusnetworks.flybuy.sdk.pickup.data

/**
 * Location request settings.
 *
 * @property proximityToSite distance in meters from the site.
 * @property intervalSeconds the minimum time interval between location updates,
 * in seconds
 * @property priority the location request priority.
 * @property smallestDisplacement the minimum distance between location updates,
 * in meters.
 *
 */
internal data class LocationFilter(
    val proximityToSite: Int,
    val intervalSeconds: Float,
    val priority: Int,
    val smallestDisplacement: Float
)
