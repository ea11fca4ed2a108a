/*
 * Stores and reads notify timestamps in the private FLYBUY_NOTIFY_PREFS file. Writes use apply(),
 * so they are saved asynchronously. A sync time that was never stored reads as 0.
 */
package com.radiusnetworks.flybuy.sdk.notify.util

import android.content.Context
import androidx.annotation.Keep

internal fun Context.setLastRequestTime(time: Long) =
    getSharedPreferences(
        "FLYBUY_NOTIFY_PREFS",
        Context.MODE_PRIVATE
    ).edit().putLong("FLYBUY_NOTIFY_LAST_REQUEST_TIME", time).apply()

fun Context.setLastNotifySyncTime(time: Long) =
    getSharedPreferences(
        "FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE
    ).edit().putLong("FLYBUY_NOTIFY_SYNC_TIME", time).apply()

@Keep
fun Context.getLastNotifySyncTime() = getSharedPreferences(
    "FLYBUY_NOTIFY_PREFS", Context.MODE_PRIVATE
).getLong("FLYBUY_NOTIFY_SYNC_TIME", 0)
