package com.raltetia.core.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerAppConfigMode(
    val colorMode: ColorMode?,
    val edgeToEdgeDisplay: Boolean = true
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PartnerAppConfigMode> {
        /**
         * Reads must follow writeToParcel's order: presence flag, the name only when the flag is
         * 1, then the edge-to-edge int.
         */
        override fun createFromParcel(parcel: Parcel): PartnerAppConfigMode {
            return PartnerAppConfigMode(
                if (parcel.readInt() == 0) null else ColorMode.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PartnerAppConfigMode?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Handle nullable colorMode field with a 0/1 flag
        if (colorMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stored by enum name, so valueOf throws if the name matches no ColorMode constant.
            dest.writeString(colorMode.name)
        }

        // Writing the value of edgeToEdgeDisplay as an Int. It can be 0 for false or 1 for true
        dest.writeInt(if (edgeToEdgeDisplay) 1 else 0)
    }
}
