/*
 * Writes a basket fee into an Android Parcel and reads it back, touching its three public fields
 * directly. Each top-level write or unparcel starts its own IdentityCollection. The static write
 * and read use it to send a fee already handled in the pass as an id only. read must take the
 * note, amount and description in the same order write put them out.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OloBasketFees$$Parcelable implements Parcelable, ParcelWrapper<OloBasketFees> {

    /**
     * Each unparcel builds a new identity map, so ids never carry over between parcels.
     */
    public static final Creator<OloBasketFees$$Parcelable> CREATOR = new Creator<OloBasketFees$$Parcelable>() {
        @Override
        public OloBasketFees$$Parcelable createFromParcel(Parcel parcel) {
            return new OloBasketFees$$Parcelable(OloBasketFees$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OloBasketFees$$Parcelable[] newArray(int size) {
            return new OloBasketFees$$Parcelable[size];
        }
    };

    /**
     * The wrapped fee; getParcel returns it.
     */
    @SuppressWarnings("unused")
    private OloBasketFees oloBasketFees$$0;

    @SuppressWarnings("unused")
    public OloBasketFees$$Parcelable(OloBasketFees oloBasketFees$$2) {
        oloBasketFees$$0 = oloBasketFees$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(oloBasketFees$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(OloBasketFees oloBasketFees$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; any other value is the fee's earlier id.
        int identity = identityMap.getKey(oloBasketFees$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The fee is registered and its new id written before the fields, so a later repeat in
            // the pass writes only the id.
            parcel.writeInt(identityMap.put(oloBasketFees$$1));
            // The wire order is note, amount, description. read follows the same sequence, and
            // swapping either side alone misreads every later value.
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
    public static OloBasketFees read(Parcel parcel, IdentityCollection identityMap) {
        // The first value is the id from write.
        int identity = parcel.readInt();
        OloBasketFees oloBasketFees4;
        if (identityMap.containsKey(identity)) {
            // A reserved id means the fee is still being built, so the read ends with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            oloBasketFees4 = (OloBasketFees) identityMap.get(identity);
        } else {
            // The reserved slot holds the empty fee before its fields are read.
            int reservation = identityMap.reserve();
            OloBasketFees oloBasketFees = new OloBasketFees();
            identityMap.put(reservation, oloBasketFees);
            oloBasketFees.note = parcel.readString();
            oloBasketFees.amount = parcel.readDouble();
            oloBasketFees.feeDescription = parcel.readString();
            OloBasketFees oloBasketFees2 = oloBasketFees;
            // Stores the finished fee under the parcel id. oloBasketFees2, oloBasketFees3 and
            // oloBasketFees4 all refer to this same object.
            identityMap.put(identity, oloBasketFees2);
            OloBasketFees oloBasketFees3 = oloBasketFees2;
            oloBasketFees4 = oloBasketFees3;
        }
        return oloBasketFees4;
    }
}
