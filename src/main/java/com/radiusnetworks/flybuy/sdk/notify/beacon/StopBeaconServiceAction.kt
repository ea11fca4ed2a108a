/*
 * Wraps a BeaconService as a no-argument function that refreshes its beacons when invoked.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

internal class StopBeaconServiceAction(private val service: BeaconService) : () -> Unit {
    override fun invoke() {
        service.refreshBeacons()
    }
}
