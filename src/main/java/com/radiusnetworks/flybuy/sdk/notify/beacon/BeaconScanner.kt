/*
 * Runs Bluetooth LE scans for beacon-targeted notification campaigns and schedules a periodic
 * WorkManager job for them. startBeaconScan turns each beacon_site or beacon_area_of_interest
 * campaign into a scan filter built with the configured beacon UUID. It stores the caller's
 * callback and starts a low-power scan. Each scan result then goes through scanCallback, which
 * matches the beacon's major against area-of-interest campaigns, looks up the site by the minor
 * and shows notifications for campaigns not yet shown today. stopBeaconScan clears the stored
 * callback and stops the scan; the callback lives in this singleton, so only one is held at a
 * time.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.radiusnetworks.flybuy.api.model.NotifyCampaignTargetingType
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.model.NotifyBeaconRegion
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Campaign
import com.radiusnetworks.flybuy.sdk.util.hasBluetoothScanPermission
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

/**
 * A class responsible for performing a Beaconing scan.
 */
@SuppressLint("MissingPermission")
internal object BeaconScanner {
    /**
     * Set by startBeaconScan only when a scan actually starts, and cleared by stopBeaconScan. It
     * is invoked after every scan result, even a null one or one that yields no identifiers.
     */
    private var processedCallback: (() -> Unit)? = null

    @Suppress("KDocMissingDocumentation")
    val scanCallback = object : ScanCallback() {
        @Suppress("KDocMissingDocumentation")
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            // A null result skips all matching but still reaches the callback at the end.
            result?.let {
                this@BeaconScanner.logd(true, "Beacon scan result: $result")

                // When toIdentifiers gives null, the result is only logged.
                result.toIdentifiers()?.let { identifiers ->
                    val notifyOperation = NotifyManager.getInstance().notifyOperation

                    // Beacon Campaign targeting type analysis...
                    val filteredCampaigns = mutableListOf<Campaign>()
                    // Site campaigns are kept for any beacon seen. Area-of-interest campaigns are
                    // kept only when the area's beacon major equals the scanned major, so one
                    // result can select several campaigns.
                    notifyOperation.getCampaignsToShow().forEach { campaign ->
                        when (campaign.targetingType) {
                            NotifyCampaignTargetingType.beacon_site -> {
                                filteredCampaigns.add(campaign)
                            }
                            NotifyCampaignTargetingType.beacon_area_of_interest -> {
                                campaign.interestAreaId?.toInt()?.let { areaId ->
                                    val aoi = runBlocking {
                                        notifyOperation.loadAreaOfInterest(areaId)
                                    }
                                    if (aoi?.beaconMajor == identifiers.major) {
                                        filteredCampaigns.add(campaign)
                                    }
                                }
                            }
                            else -> {}
                        }
                    }

                    // Show notification...
                    runBlocking {
                        // The scanned minor selects the site. If no site is found, siteId is null,
                        // yet the matched campaigns are still notified with a null site id.
                        notifyOperation.fetchSites(identifiers.minor)
                    }?.id.also { siteId ->
                        filteredCampaigns.forEach { campaign ->
                            if (!notifyOperation.hasCampaignBeenShownToday(campaign.id)) {
                                // Notifier: Update Campaign State.
                                runBlocking {
                                    notifyOperation.campaignUpdate(
                                        campaignId = campaign.id,
                                    )
                                }

                                NotifyManager.getInstance().showCampaignNotificationIfNotDeferred(
                                    campaignId = campaign.id,
                                    siteId = siteId,
                                    beaconMajor = identifiers.major,
                                    beaconMinor = identifiers.minor
                                )
                            }
                        }
                    }
                }

            }

            // Runs after all matching work, so the caller learns that this result has been
            // handled.
            processedCallback?.invoke()
        }
    }

    /**
     * Returns the {@code BluetoothAdapter} instance associated with the context,
     * or null without the Bluetooth scan permission.
     */
    private fun getBluetoothAdapter(context: Context): BluetoothAdapter? {
        // Without the scan permission, no system service is requested and the adapter is null.
        // That makes startBeaconScan return false and stopBeaconScan do nothing.
        val manager =
            if (context.hasBluetoothScanPermission()) context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            else null

        return manager?.adapter
    }

    /**
     * Starts a Beaconing scan.
     */
    fun startBeaconScan(context: Context, processedCallback: () -> Unit): Boolean {
        logd(true, "Starting beaconing...")

        val scanFilters = arrayListOf<ScanFilter>()
        val notifyOperation = NotifyManager.getInstance().notifyOperation

        // This is empty when there is no config or no beacon UUID, which leaves no filters and
        // makes the method return false.
        val beaconRegions = NotifyManager.getInstance().config?.let { configuration ->
            configuration.beaconUUID?.let { beaconUuid ->
                /* Beacon Campaign targeting type analysis... */
                notifyOperation.getCampaignsToShow().mapNotNull { campaign ->
                    when (campaign.targetingType) {
                        // An area-of-interest campaign with no interest area id yields null and is
                        // dropped by mapNotNull. An area that fails to load still gives a region,
                        // with a null major.
                        NotifyCampaignTargetingType.beacon_area_of_interest -> {
                            campaign.interestAreaId?.toInt()?.let { areaId ->
                                val aoi = runBlocking {
                                    notifyOperation.loadAreaOfInterest(areaId)
                                }

                                NotifyBeaconRegion(
                                    campaignId = campaign.id,
                                    uuid = beaconUuid,
                                    major = aoi?.beaconMajor
                                )
                            }
                        }
                        // Site campaigns carry no major, unlike area-of-interest regions.
                        NotifyCampaignTargetingType.beacon_site -> {
                            NotifyBeaconRegion(campaignId = campaign.id, uuid = beaconUuid, major = null)
                        }
                        else -> null
                    }
                }
            }
        }.orEmpty()

        beaconRegions.forEach { beaconRegion ->
            scanFilters.add(beaconRegion.buildScanFilter())
        }

        val bluetoothAdapter = getBluetoothAdapter(context)

        // Scanning starts only if permission is granted, at least one filter exists and Bluetooth
        // is on. The callback is stored only in that case, so a failed start leaves any earlier
        // callback in place.
        return if (context.hasBluetoothScanPermission() && scanFilters.isNotEmpty() && bluetoothAdapter?.isEnabled == true) {
            this.processedCallback = processedCallback

            val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
            // Uses the shared scanCallback, which stopBeaconScan passes back to stop this same
            // scan.
            bluetoothAdapter.bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback)

            true
        } else {
            logd(true, "No permissions, beacon filters, or adapter disabled.")
            false
        }
    }

    /**
     * Starts a Beacon by enqueuing a new BeaconScanWorker.
     */
    fun scheduleBeaconScanWorker(context: Context) {
        // Work is scheduled only with the scan permission and at least one campaign to show.
        // Otherwise nothing is enqueued, and any existing worker is left as it is.
        if (context.hasBluetoothScanPermission()) {
            if (NotifyManager.getInstance().notifyOperation.getCampaignsToShow().isNotEmpty()) {
                if (NotifyManager.getInstance().notifyOperation.getCampaignsToShow()
                        .isEmpty()
                ) {
                    logd(true, "No untriggered beacon campaigns. Skipping starting beacon scan worker.")
                    return
                }

                logd(true, "Enqueuing beacon scan worker...")
                // Repeats every 15 minutes with a 5 minute flex window.
                val workRequest = PeriodicWorkRequestBuilder<BeaconScanWorker>(
                    900000L,
                    TimeUnit.MILLISECONDS,
                    300000L,
                    TimeUnit.MILLISECONDS
                )
                    .setInitialDelay(0, TimeUnit.MILLISECONDS)
                    .addTag("FLYBUY_NOTIFY_BEACON_SCAN_WORK")
                    .build()

                // REPLACE under a single unique name means repeated calls keep one periodic
                // worker, with the newest request taking the place of the earlier one. The zero
                // initial delay lets the first run happen right away.
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork(
                        "FLYBUY_NOTIFY_BEACON_SCAN_WORK",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        workRequest
                    )
            }
        }
    }

    /**
     * Stops a Beaconing scan.
     */
    fun stopBeaconScan(context: Context) {
        logd(true, "Stopping beaconing...")
        // Cleared before stopping, so results delivered after this point call no stale callback.
        processedCallback = null
        // Nothing is stopped when the permission is missing or Bluetooth is off.
        getBluetoothAdapter(context)
            ?.takeIf { it.isEnabled }
            ?.let { it.bluetoothLeScanner.stopScan(scanCallback) }
    }

    /**
     * Cancels a Beacon Scan by cancelling the Beacon Scan Worker.
     */
    fun cancelBeaconScanWorker(context: Context) {
        // get() blocks the calling thread until WorkManager returns the work infos.
        val workInfos = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork("FLYBUY_NOTIFY_BEACON_SCAN_WORK").get()

        // Cancels only when WorkManager lists some work under the unique name.
        if (workInfos.size > 0) {
            logd(true, "Stopping beacon scan worker...")
            WorkManager.getInstance(context).cancelUniqueWork("FLYBUY_NOTIFY_BEACON_SCAN_WORK")
        }
    }
}
