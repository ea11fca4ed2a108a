/*
 * Exposes a Location's fix time, in epoch milliseconds, as a threetenbp Instant.
 */
package com.radiusnetworks.flybuy.sdk.util

import android.location.Location
import org.threeten.bp.Instant

val Location.timeInstant: Instant
    get() = Instant.ofEpochMilli(time)
