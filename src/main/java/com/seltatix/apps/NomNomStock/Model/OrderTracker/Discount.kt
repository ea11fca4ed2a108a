/*
 * Pairs a description with an amount and parcels them by hand, string first, then double, the
 * reverse of Charge's order.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class Discount(val description: String,
                    val amount: Double)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: android.os.Parcel): Discount {
            // Reads follow that write order; readString()!! throws if the description slot reads
            // back null.
            return Discount(parcel.readString()!!, parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Discount> = Creator()
    }

}
