/*
 * Converts a BYODLoyaltyCheckInResponse to and from an Android Parcel, using Parceler's
 * IdentityCollection to track each object written or read in one pass. CREATOR and writeToParcel
 * each start a fresh IdentityCollection and call the static read and write. Those two methods
 * handle the single field, checkInConfirmation, by reflection through InjectionUtil and pass it on
 * to BYODCheckInResponse$$Parcelable with the same identity map. Writer and reader must handle the
 * key and the field in the same order.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BYODLoyaltyCheckInResponse$$Parcelable
        implements Parcelable, ParcelWrapper<BYODLoyaltyCheckInResponse> {
    /**
     * The wrapped response, set by the constructor or by CREATOR from read, and used by
     * writeToParcel and getParcel.
     */
    private BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse$$0;

    public static final Creator<BYODLoyaltyCheckInResponse$$Parcelable> CREATOR = new Creator<BYODLoyaltyCheckInResponse$$Parcelable>() {
        @Override
        public BYODLoyaltyCheckInResponse$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each unparcel starts an empty IdentityCollection, so back-references resolve only
            // within this one parcel.
            return new BYODLoyaltyCheckInResponse$$Parcelable(BYODLoyaltyCheckInResponse$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public BYODLoyaltyCheckInResponse$$Parcelable[] newArray(int size) {
            return new BYODLoyaltyCheckInResponse$$Parcelable[size];
        }
    };

    public BYODLoyaltyCheckInResponse$$Parcelable(BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse$$2) {
        byodLoyaltyCheckInResponse$$0 = byodLoyaltyCheckInResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(byodLoyaltyCheckInResponse$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(final BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse$$3, final Parcel parcel$$2, final int flags, final IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not yet written in this pass. Otherwise only its
        // existing key is written as a back-reference and the field is skipped.
        int identity$$1 = identityMap$$1.getKey(byodLoyaltyCheckInResponse$$3);
        if (identity$$1 != -1) {
            parcel$$2.writeInt(identity$$1);
        } else {
            // put registers the object and returns its new key. The key is written before the
            // field because read consumes the key first.
            parcel$$2.writeInt(identityMap$$1.put(byodLoyaltyCheckInResponse$$3));
            // The field is private, so it is fetched by reflection and handed on with the same
            // flags and identity map, keeping shared references consistent.
            BYODCheckInResponse$$Parcelable.write((BYODCheckInResponse) InjectionUtil.getField(BYODCheckInResponse.class, BYODLoyaltyCheckInResponse.class, byodLoyaltyCheckInResponse$$3, "checkInConfirmation"), parcel$$2, flags, identityMap$$1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public BYODLoyaltyCheckInResponse getParcel() {
        return byodLoyaltyCheckInResponse$$0;
    }

    public static BYODLoyaltyCheckInResponse read(Parcel parcel$$3, final IdentityCollection identityMap$$2) {
        int key$$0 = parcel$$3.readInt();
        if (identityMap$$2.containsKey(key$$0)) {
            // A reserved key means the object with that key is still being built, so returning it
            // would hand out an unfinished instance. The read aborts instead.
            if (identityMap$$2.isReserved(key$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BYODLoyaltyCheckInResponse) identityMap$$2.get(key$$0);
        }
        int reservation$$0 = identityMap$$2.reserve();
        BYODLoyaltyCheckInResponse byodLoyaltyCheckInResponse$$1 = new BYODLoyaltyCheckInResponse();
        // The new instance fills the reserved slot before its field is read, so a nested reference
        // to this object resolves to it.
        identityMap$$2.put(reservation$$0, byodLoyaltyCheckInResponse$$1);
        InjectionUtil.setField(BYODLoyaltyCheckInResponse.class, byodLoyaltyCheckInResponse$$1, "checkInConfirmation", BYODCheckInResponse$$Parcelable.read(parcel$$3, identityMap$$2));
        // It is also filed under the key read from the parcel, so later back-references that carry
        // that key return this same instance.
        identityMap$$2.put(key$$0, byodLoyaltyCheckInResponse$$1);
        return byodLoyaltyCheckInResponse$$1;
    }
}
