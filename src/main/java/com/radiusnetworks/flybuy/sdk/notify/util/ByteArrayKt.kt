/*
 * Reads up to the first four bytes as a little-endian Int and ignores any later bytes.
 */
package com.radiusnetworks.flybuy.sdk.notify.util

internal fun ByteArray.toLittleEndianInt(): Int {
    var result = 0
    for ((i, b) in this.withIndex()) {
        if (i < Int.SIZE_BYTES) {
            val byte = (b.toInt() and 0xFF) shl 8 * i
            result += byte
        }
    }

    return result
}
