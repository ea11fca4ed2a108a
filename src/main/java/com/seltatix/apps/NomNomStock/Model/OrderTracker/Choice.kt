/*
 * Pairs a name with a quantity and writes both into an Android Parcel by hand, string first, then
 * int.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class Choice(val name: String,
                  val quantity: Int)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: android.os.Parcel): Choice {
            // Reads must mirror writeToParcel's order; readString()!! throws if the name slot
            // comes back null.
            return Choice(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = Creator()
    }

}
