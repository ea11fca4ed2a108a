// Stand-in for the pickup SDK's permission and sync-time helpers (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

private const val CONFIG_SYNC_INTERVAL_MILLIS = 3L * 60 * 60 * 1000

private fun Context.granted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Fine location is granted.
 */
fun Context.hasFineLocationPermission(): Boolean = granted(Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * Fine location and, from Android 10, background location are granted.
 */
fun Context.hasFineAndBackgroundLocationPermissions(): Boolean = hasFineLocationPermission() &&
    (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

/**
 * Bluetooth scanning is allowed (BLUETOOTH_SCAN from Android 12, fine location before).
 */
fun Context.hasBluetoothScanPermission(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) granted(Manifest.permission.BLUETOOTH_SCAN)
    else hasFineLocationPermission()

/**
 * Notifications may be posted (POST_NOTIFICATIONS from Android 13).
 */
fun Context.hasPostNotificationsPermissions(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(Manifest.permission.POST_NOTIFICATIONS)

/**
 * The last config sync is older than the sync interval.
 */
fun Context.needConfigSync(): Boolean =
    System.currentTimeMillis() - getSharedPreferences("FLYBUY_PREFS", Context.MODE_PRIVATE)
        .getLong("FLYBUY_LAST_CONFIG_SYNC_TIME", 0L) >= CONFIG_SYNC_INTERVAL_MILLIS

/**
 * Stores the time of the last config sync.
 */
fun Context.setLastConfigSyncTime(time: Long) =
    getSharedPreferences("FLYBUY_PREFS", Context.MODE_PRIVATE).edit()
        .putLong("FLYBUY_LAST_CONFIG_SYNC_TIME", time).apply()

/**
 * Holds one lazily created instance per process; a missing argument is passed as Unit.
 */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    @Suppress("UNCHECKED_CAST")
    fun getInstance(arg: A? = null): T = instance ?: synchronized(this) {
        instance ?: creator((arg ?: Unit) as A).also { instance = it }
    }
}
