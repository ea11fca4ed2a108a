/*
 * Checks whether a Calendar or an Instant falls on today's date by comparing year and day-of-year
 * against a fresh Calendar.getInstance().
 */
package com.radiusnetworks.flybuy.sdk.util

import androidx.annotation.Keep
import java.util.Calendar
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

@Keep
fun Calendar.isToday(): Boolean {
    val today = Calendar.getInstance()
    return today.get(Calendar.YEAR) == this.get(Calendar.YEAR)
            && today.get(Calendar.DAY_OF_YEAR) == this.get(Calendar.DAY_OF_YEAR)
}

@Keep
fun Instant.isToday(): Boolean {
    val todayLocalDate = Calendar.getInstance()
    // Converting in the system default zone keeps this side consistent with the Calendar side.
    val localDate = this.atZone(ZoneId.systemDefault())
    return todayLocalDate.get(Calendar.YEAR) == localDate.year
            && todayLocalDate.get(Calendar.DAY_OF_YEAR) == localDate.dayOfYear
}
