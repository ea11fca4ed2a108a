// Stand-in for the pickup part's location tracking service (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.pickup.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.radiusnetworks.flybuy.sdk.logging.logd

/**
 * Started while open orders track the customer's location; this stand-in tracks nothing and stops.
 */
class LocationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logd(false, "Location tracking is not available")
        stopSelf()
        return START_NOT_STICKY
    }
}
