// Stand-in for the pickup SDK's app configuration mapping (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.app

import com.radiusnetworks.flybuy.api.model.AppData
import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import java.util.UUID

/**
 * The app configuration the SDK works with.
 */
data class SdkConfig(val notifyConfig: NotifyConfig?)

/**
 * Maps the server's configuration; notifyConfig stays null when notify is off.
 */
fun AppData.toSdkConfig(): SdkConfig? = SdkConfig(
    notifyConfig?.let {
        NotifyConfig(
            it.defaultSiteSearchRadiusMeters,
            it.defaultGeofenceRadiusMeters,
            it.analyticsEventLimit,
            it.beaconUuid?.let(UUID::fromString)
        )
    }
)
