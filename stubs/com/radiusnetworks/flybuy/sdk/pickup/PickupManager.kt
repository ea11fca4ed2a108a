// Stand-in for the pickup SDK's pickup manager (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.pickup

import android.content.Context
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder

/**
 * Starts and stops location tracking for open orders.
 */
class PickupManager private constructor(@Suppress("UNUSED_PARAMETER") unit: Unit) {
    internal val applicationContext: Context = FlyBuyCore.applicationContext

    /**
     * Call when the app's location permission may have changed.
     */
    fun onPermissionChanged() {
        syncLocationTracking()
    }

    companion object : SingletonHolder<PickupManager, Unit>(::PickupManager)
}
