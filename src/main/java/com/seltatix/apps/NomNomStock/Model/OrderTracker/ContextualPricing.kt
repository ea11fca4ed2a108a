/*
 * Carries two boolean pricing flags and parcels them by hand, each as an int, isposvalidated
 * before issyndicated.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class ContextualPricing(val isposvalidated: Boolean,
                             val issyndicated: Boolean)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // True becomes 1, false 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isposvalidated) 1 else 0)
        parcel.writeInt(if (issyndicated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContextualPricing> {
        override fun createFromParcel(parcel: android.os.Parcel): ContextualPricing {
            // Arguments evaluate left to right, so the first int read fills isposvalidated,
            // matching the write order.
            return ContextualPricing(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ContextualPricing?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextualPricing> = Creator()
    }

}
