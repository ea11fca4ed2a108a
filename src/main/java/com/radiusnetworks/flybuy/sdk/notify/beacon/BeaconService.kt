package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.radiusnetworks.flybuy.sdk.logging.logd

class BeaconService : Service() {
    companion object {
        /**
         * Key for the boolean flag used to indicate to stop a scan. When starting the
         * service, set this flag to `true` to stop scanning.
         */
        const val EXTRA_STOP_SCANNING = "extra_beacon_service_stop_scanning"

        /**
         * Key for the boolean flag used to indicate to start a scan. When starting the
         * service, set this flag to `true` to start scanning.
         */
        const val EXTRA_START_SCANNING = "extra_beacon_service_start_scanning"
    }

    /**
     * A single binder instance is returned to every client.
     */
    private val binder = LocalBinder()

    inner class LocalBinder : Binder()

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        logd(true, "onDestroy")

        // Stops the scan so it does not keep running after the service is gone.
        stopBeaconing()

        super.onDestroy()
    }

    /*
        Restart the beacon scan; stop the service if the scan cannot be started.
     */
    internal fun refreshBeacons() {
        logd(true, "Refreshing beacons...")

        // Stops any running scan first, so a repeated start does not leave two scans running.
        stopBeaconing()

        // StopBeaconServiceAction receives this service, so it can act on it when the scan ends.
        if (!BeaconScanner.startBeaconScan(this, StopBeaconServiceAction(this))) {
            logd(true, "Stopping beacon service...")
            // Stops again in case a partial start left a scan running.
            stopBeaconing()
            stopSelf()
        }
    }

    /*
        Stop the current beacon scan.
     */
    private fun stopBeaconing() {
        logd(true, "Stopping beaconing...")

        BeaconScanner.stopBeaconScan(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logd(true, "Starting beacon service...")

        // Stop scanning if the intent has the appropriate extra.
        if (intent?.getBooleanExtra(EXTRA_STOP_SCANNING, false) == true) {
            logd(true, "Stopping beacon service...")
            stopBeaconing()
            stopSelf()
            // Start scanning if the intent has the appropriate extra.
        } else if (intent?.getBooleanExtra(EXTRA_START_SCANNING, false) == true) {
            refreshBeacons()
            // Stop service if there is no recognizable intent extra.
        } else {
            // This includes a null intent, so the service does not stay running without a command.
            stopSelf()
        }
        // If the system kills the service after onStartCommand() returns (ex. low memory),
        // recreate the service and call onStartCommand() again with the last intent redelivered.
        return START_NOT_STICKY or START_REDELIVER_INTENT
    }
}
