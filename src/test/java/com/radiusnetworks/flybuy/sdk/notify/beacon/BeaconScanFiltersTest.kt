/*
 * Checks two things on hand-built advertisement bytes run through Robolectric's ScanRecord parser:
 * the scan filter built from a region, and the conversion of a scan result into identifiers. Each
 * ScanResult has no device, an RSSI of -70 and timestamp 0, because only the record bytes matter
 * here.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.radiusnetworks.flybuy.sdk.data.beacons.BeaconIdentifiers
import com.radiusnetworks.flybuy.sdk.notify.model.NotifyBeaconRegion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.util.UUID

/**
 * The beacon scan filters: a region's filter matches its UUID and major only, and an
 * advertisement reads back as its identifiers.
 */
@RunWith(RobolectricTestRunner::class)
class BeaconScanFiltersTest {
    private val uuid = UUID.fromString("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6")

    @Test
    fun regionFilterMatchesItsBeaconsOnly() {
        val filter = NotifyBeaconRegion(campaignId = 7, uuid = uuid, major = 21).buildScanFilter()

        val beacon = advertisement(uuid, 21, 300)
        assertTrue(filter.matches(beacon))
        // The filter must reject an advertisement when only the major or only the UUID differs.
        assertFalse(filter.matches(advertisement(uuid, 22, 300)))
        assertFalse(filter.matches(advertisement(UUID.randomUUID(), 21, 300)))
        // The fourth identifier is the advertisement's final byte, read back as a signed value.
        assertEquals(BeaconIdentifiers(uuid, 21, 300, (-59).toByte()), beacon.toIdentifiers())
    }

    @Test
    fun advertisementWithoutBeaconPayloadHasNoIdentifiers() {
        // Length byte 5 covers only the five header bytes, so there is no UUID, major or minor,
        // and the conversion gives null instead of throwing.
        val record = ScanRecord.parseFromBytes(byteArrayOf(5, 0xFF.toByte(), 0x4C, 0, 2, 0x15))
        assertNull(ScanResult(null, record, -70, 0L).toIdentifiers())
    }

    /** An iBeacon advertisement as a scan delivers it. */
    private fun advertisement(uuid: UUID, major: Int, minor: Int): ScanResult {
        // Length byte 26 counts the bytes after it, 27 in all: five header bytes, the UUID's 16
        // bytes big-endian, a two-byte major and minor, then one trailing byte.
        val bytes = ByteBuffer.allocate(27).put(26).put(0xFF.toByte()).put(0x4C).put(0).put(2).put(0x15)
            .putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits)
            .putShort(major.toShort()).putShort(minor.toShort()).put((-59).toByte()).array()
        return ScanResult(null, ScanRecord.parseFromBytes(bytes), -70, 0L)
    }
}
