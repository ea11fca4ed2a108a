// Stand-in for the pickup SDK's beacon identifiers (outside code that no registry serves).
package com.radiusnetworks.flybuy.sdk.data.beacons

import com.radiusnetworks.flybuy.api.model.ApiBeacon
import java.util.UUID

/**
 * The identifiers of one iBeacon advertisement.
 */
data class BeaconIdentifiers(val uuid: UUID, val major: Int, val minor: Int, val txPower: Byte)

/**
 * The beacon as the server takes it.
 */
fun BeaconIdentifiers.toApiBeacon(): ApiBeacon = ApiBeacon(uuid.toString(), major, minor)
