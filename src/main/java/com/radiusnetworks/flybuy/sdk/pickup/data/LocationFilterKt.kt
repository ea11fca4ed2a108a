/*
 * Provides the default location filter and converts a server filter into a LocationFilter. The
 * conversion returns null unless interval, priority and smallest displacement are all present. A
 * negative proximity becomes Int.MAX_VALUE, and an unrecognised priority string falls back to high
 * accuracy.
 */
package com.radiusnetworks.flybuy.sdk.pickup.data

import com.google.android.gms.location.LocationRequest
import com.radiusnetworks.flybuy.api.model.AndroidPickupLocationFilter

/**
 * The defaults are 250 m proximity, a 1 s interval, high accuracy and 3 m smallest displacement.
 */
internal val defaultFilter = LocationFilter(
    250,
    1.0F,
    LocationRequest.PRIORITY_HIGH_ACCURACY,
    3.0F
)

internal fun AndroidPickupLocationFilter.toLocationFilter(): LocationFilter? = if (
    intervalSeconds != null && priority != null && smallestDisplacement != null
) {
    val mappedFilter = LocationFilter(
        proximityToSite = if (proximityToSite < 0) Int.MAX_VALUE else proximityToSite,
        intervalSeconds = intervalSeconds!!.toFloat(),
        smallestDisplacement = smallestDisplacement!!.toFloat(),
        priority =
            when (priority) {
                "balanced_power_accuracy" -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                "high_accuracy" -> LocationRequest.PRIORITY_HIGH_ACCURACY
                "no_power" -> LocationRequest.PRIORITY_NO_POWER
                "low_power" -> LocationRequest.PRIORITY_LOW_POWER
                else -> LocationRequest.PRIORITY_HIGH_ACCURACY
            }
    )
    mappedFilter
} else null
