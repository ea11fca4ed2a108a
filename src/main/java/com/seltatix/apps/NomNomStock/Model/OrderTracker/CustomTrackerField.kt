/*
 * Describes one custom tracker field and parcels it by hand as six slots in fixed order: int id,
 * label, value, isrequired as 1 or 0, validationregex, scope.
 */
package com.seltatix.apps.NomNomStock.Model.OrderTracker

import android.os.Parcelable

import org.parceler.Parcel

@Parcel
data class CustomTrackerField(val id: Int,
                              val label: String,
                              val value: String,
                              val isrequired: Boolean,
                              val validationregex: String,
                              val scope: String)
    : Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(label)
        parcel.writeString(value)
        // Written as 1 or 0; the reader maps any nonzero int back to true.
        parcel.writeInt(if (isrequired) 1 else 0)
        parcel.writeString(validationregex)
        parcel.writeString(scope)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomTrackerField> {
        override fun createFromParcel(parcel: android.os.Parcel): CustomTrackerField {
            // Constructor arguments evaluate left to right, so the reads consume slots in exactly
            // the write order; each readString()!! throws if its slot holds null.
            return CustomTrackerField(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomTrackerField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTrackerField> = Creator()
    }

}
