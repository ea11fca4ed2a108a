/*
 * Pairs an amount with a description and writes both into an Android Parcel by hand, double first,
 * then string.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class Charge(val amount: Double,
                  val description: String)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Charge> {
        override fun createFromParcel(parcel: android.os.Parcel): Charge {
            // Reads in the same order as writeToParcel; swapping them would misread the bytes.
            return Charge(parcel.readDouble(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Charge?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Charge> = Creator()
    }
}
