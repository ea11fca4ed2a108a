/*
 * Keeps a beacon scan running inside a WorkManager worker by blocking its thread on a one-count
 * latch. Each time BeaconScanner invokes the scan callback, the scan is stopped and started again;
 * the latch is released when a scan fails to start or the work is stopped.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.logging.logd
import java.util.concurrent.CountDownLatch

class BeaconScanWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Shared between the blocked worker thread and onStopped, which releases it.
     */
    private var latch: CountDownLatch? = null

    override fun doWork(): Result {
        logd(true, "doWork: Started to work")
        try {
            // Block the worker thread until the scan can no longer run or the work is stopped
            latch = CountDownLatch(1)
            startScan()
            latch?.await()
            logd(true, "doWork: Latch released")
        } catch (e: InterruptedException) {
            logd(true, "doWork: Latch interrupted")
            e.printStackTrace()
        }
        // Reported as success even after an interruption.
        return Result.success()
    }

    private fun startScan() {
        val scanSuccessful = BeaconScanner.startBeaconScan(applicationContext) {
            BeaconScanner.stopBeaconScan(applicationContext)
            startScan()
        }

        // A failed start ends the wait and cancels this worker, so no restart loop continues.
        if (!scanSuccessful) {
            latch?.countDown()
            BeaconScanner.cancelBeaconScanWorker(applicationContext)
        }
    }

    override fun onStopped() {
        super.onStopped()
        logd(true, "onStopped: Stopping scan")
        BeaconScanner.stopBeaconScan(applicationContext)
        latch?.countDown()
    }
}
