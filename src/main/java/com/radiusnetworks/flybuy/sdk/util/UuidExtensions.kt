/*
 * Converts a UUID to and from 16 big-endian bytes, with the high half first.
 */
package com.radiusnetworks.flybuy.sdk.util

import androidx.annotation.Keep
import java.nio.ByteBuffer
import java.util.UUID

@Keep
fun UUID.toByteArray(): ByteArray {
    ByteBuffer.wrap(ByteArray(16)).let {
        it.putLong(mostSignificantBits)
        it.putLong(leastSignificantBits)
        return it.array()
    }
}

@Keep
fun ByteArray.toUUID(): UUID {
    ByteBuffer.wrap(this).apply {
        // Throws BufferUnderflowException if fewer than 16 bytes remain; any extra bytes are
        // ignored.
        return UUID(long, long)
    }
}
