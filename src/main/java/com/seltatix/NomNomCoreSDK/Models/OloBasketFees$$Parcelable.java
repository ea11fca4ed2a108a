package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import hj.a_2;
import hj.f_2;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for OloBasketFees. Fields are written as note, amount, feeDescription, and read
 * must keep that order, because a String and a double read out of place misalign everything after
 * them.
 */
public class OloBasketFees$$Parcelable implements Parcelable, f_2<OloBasketFees> {

    public static final Creator<OloBasketFees$$Parcelable> CREATOR = new Creator<OloBasketFees$$Parcelable>() {
        @Override
        public OloBasketFees$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read uses its own identityMap, as writeToParcel does.
            return new OloBasketFees$$Parcelable(OloBasketFees$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public OloBasketFees$$Parcelable[] newArray(int size) {
            return new OloBasketFees$$Parcelable[size];
        }
    };

    @SuppressWarnings("unused")
    private OloBasketFees oloBasketFees$$0;

    @SuppressWarnings("unused")
    public OloBasketFees$$Parcelable(OloBasketFees oloBasketFees$$2) {
        oloBasketFees$$0 = oloBasketFees$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(oloBasketFees$$0, parcel, flags, new a_2());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(OloBasketFees oloBasketFees$$1, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap.c(oloBasketFees$$1);
        // Anything other than -1 writes only the identity int, with no fields after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.e(oloBasketFees$$1));
            parcel.writeString(oloBasketFees$$1.note);
            parcel.writeDouble(oloBasketFees$$1.amount);
            parcel.writeString(oloBasketFees$$1.feeDescription);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OloBasketFees getParcel() {
        return oloBasketFees$$0;
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static OloBasketFees read(Parcel parcel, a_2 identityMap) {
        int identity = parcel.readInt();
        OloBasketFees oloBasketFees4;
        if (identityMap.a(identity)) {
            if (identityMap.d(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            oloBasketFees4 = (OloBasketFees) identityMap.b(identity);
        } else {
            int reservation = identityMap.g();
            OloBasketFees oloBasketFees = new OloBasketFees();
            // The instance is registered under the reservation before its fields are read, and
            // under the parcel's identity once they are set.
            identityMap.f(reservation, oloBasketFees);
            oloBasketFees.note = parcel.readString();
            oloBasketFees.amount = parcel.readDouble();
            oloBasketFees.feeDescription = parcel.readString();
            OloBasketFees oloBasketFees2 = oloBasketFees;
            identityMap.f(identity, oloBasketFees2);
            OloBasketFees oloBasketFees3 = oloBasketFees2;
            oloBasketFees4 = oloBasketFees3;
        }
        return oloBasketFees4;
    }
}
