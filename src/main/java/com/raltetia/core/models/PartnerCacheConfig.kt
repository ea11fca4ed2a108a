/*
 * Carries a cache lifetime in seconds and a string attribute map through Android parcels.
 * writeToParcel writes the duration, then the entry count, then each key followed by its value;
 * createFromParcel must read them back in exactly that order.
 */
package com.raltetia.core.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class PartnerCacheConfig(
    val cacheDurationInSeconds: Long,
    val cacheAttributes: Map<String, String>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PartnerCacheConfig> {
        override fun createFromParcel(parcel: Parcel): PartnerCacheConfig {
            val duration = parcel.readLong()
            val size = parcel.readInt()
            // LinkedHashMap keeps insertion order, so the rebuilt map iterates in the order the
            // entries were written.
            val attributes = LinkedHashMap<String, String>(size)
            repeat(size) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                attributes[key] = value
            }

            return PartnerCacheConfig(duration, attributes)
        }

        override fun newArray(size: Int): Array<PartnerCacheConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(cacheDurationInSeconds)
        // The count tells the reader how many key and value pairs follow.
        dest.writeInt(cacheAttributes.size)
        cacheAttributes.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
