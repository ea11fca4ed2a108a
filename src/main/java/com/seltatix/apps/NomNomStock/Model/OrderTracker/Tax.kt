/*
 * Pairs a label with a tax amount and parcels them by hand, string first, then double.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class Tax(val label: String,
               val tax: Double)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeDouble(tax)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tax> {
        override fun createFromParcel(parcel: android.os.Parcel): Tax {
            // Reads mirror the write order; readString()!! throws if the label slot reads back
            // null.
            return Tax(parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Tax?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = Creator()
    }

}
