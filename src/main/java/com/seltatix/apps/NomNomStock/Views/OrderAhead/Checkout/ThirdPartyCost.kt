/*
 * Holds one labelled fee with an optional note, made Parcelable by hand. writeToParcel and
 * createFromParcel must keep the same field order of title, fees and note, or values land in the
 * wrong fields.
 */
package com.seltatix.apps.NomNomStock.Views.OrderAhead.Checkout

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class ThirdPartyCost(val title: String, val fees: String, val note: String? = "") : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(fees)
        parcel.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyCost> {
        override fun createFromParcel(parcel: android.os.Parcel): ThirdPartyCost {
            // Title and fees are asserted non-null, so a parcel holding null for either throws on
            // read.
            return ThirdPartyCost(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdPartyCost?> {
            return arrayOfNulls(size)
        }
    }

}
