package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import com.radiusnetworks.flybuy.sdk.data.beacons.BeaconIdentifiers
import com.radiusnetworks.flybuy.sdk.notify.model.NotifyBeaconRegion
import com.radiusnetworks.flybuy.sdk.notify.util.toLittleEndianInt
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Builds an Android [ScanFilter] to search for a physical beacon device.
 */
internal fun NotifyBeaconRegion.buildScanFilter(): ScanFilter {
    val builder = ScanFilter.Builder()
    // Bytes 0-1 hold the type and length, 2-17 the UUID, 18-19 major, 20-21 minor and 22 tx power.
    val manufacturerDataLength = 23 // payload length of the iBeacon manufacturer specific data, required for a fully matching pattern
    val manufacturerData = ByteArray(manufacturerDataLength)
    val manufacturerDataMask = byteArrayOf(
        0, 0, // does not match the type and length
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, // fully matches the UUID
        0, 0, // major, matched only when set
        0, 0, // minor, matched only when set
        0 // not a match tx power
    )

    // Matching UUID
    val uuidBytes = ByteArray(16)
    // ByteBuffer writes big endian by default, so the UUID bytes keep their printed order.
    val bb = ByteBuffer.wrap(uuidBytes)
    uuid.apply {
        bb.putLong(this.mostSignificantBits)
        bb.putLong(this.leastSignificantBits)
    }
    System.arraycopy(uuidBytes, 0, manufacturerData, 2, 16)

    // Matching major
    val major = major
    // Without a major, its mask bytes stay 0 and any major matches.
    if (major != null) {
        // Writes the value big endian, high byte first; for example, major 300 gives bytes 1 and
        // 44.
        manufacturerData[18] = (major / 256).toByte()
        manufacturerData[19] = (major % 256).toByte()
        manufacturerDataMask[18] = -1
        manufacturerDataMask[19] = -1
    }

    // Matching minor
    val minor = minor
    if (minor != null) {
        manufacturerData[20] = (minor / 256).toByte()
        manufacturerData[21] = (minor % 256).toByte()
        manufacturerDataMask[20] = -1
        manufacturerDataMask[21] = -1
    }

    builder.setManufacturerData(
        76, // Apple's Bluetooth company identifier
        manufacturerData,
        manufacturerDataMask
    )

    return builder.build()
}

/**
 * Converts this [ScanResult] to a [BeaconIdentifiers] object, or null when it carries no
 * complete iBeacon payload.
 */
internal fun ScanResult.toIdentifiers(): BeaconIdentifiers? {
    // Make sure there is manufacturer data so identifiers can be parsed correctly.
    val scanRecordData = scanRecord?.manufacturerSpecificData
        ?.valueAt(0)
        ?.takeIf { it.size >= 23 } ?: return null

    // UUID occupies bytes 2-17, major bytes 18-19, minor bytes 20-21 and tx power byte 22.
    // Major and minor are big endian, so their bytes are swapped before decoding.
    val uuidBytes = ByteArray(16)
    System.arraycopy(scanRecordData, 2, uuidBytes, 0, 16)
    // Reads the two longs in big endian order, matching how buildScanFilter wrote the UUID.
    val bb = ByteBuffer.wrap(uuidBytes)
    return BeaconIdentifiers(
        UUID(bb.long, bb.long),
        byteArrayOf(scanRecordData[19], scanRecordData[18]).toLittleEndianInt(),
        byteArrayOf(scanRecordData[21], scanRecordData[20]).toLittleEndianInt(),
        scanRecordData[22]
    )
}
