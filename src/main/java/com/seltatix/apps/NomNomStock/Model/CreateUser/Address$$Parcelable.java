package com.seltatix.apps.NomNomStock.Model.CreateUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Address. A record is an int id followed by postalCode as a string.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper {

    private Address address;

    /**
     * A top-level unparcel uses a fresh tracker. Nested reads from Details$$Parcelable share the
     * caller's tracker instead.
     */
    public static final Creator<Address$$Parcelable> CREATOR = new Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int i) {
            return new Address$$Parcelable[i];
        }
    };

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }

    /**
     * When the tracker is shared with Details$$Parcelable, an Address instance that appears twice
     * in one parcel is written in full once. After that it is written only as its id.
     */
    public static void write(final Address address, Parcel parcel, int flags, IdentityCollection identityTracker) {

        // Try to write out a reference to the cache

        int existingId = identityTracker.getKey(address);
        if (existingId != -1) {
            // If we've seen this instance before, only its ID is written.
            parcel.writeInt(existingId);
            return;
        }

        // If we get here, we haven't had this instance before
        // First, we set it in the identityTracker before doing anything else.
        parcel.writeInt(identityTracker.put(address));

        parcel.writeString((String) InjectionUtil.getField(String.class, Address.class, address, "postalCode"));

    }

    /**
     * For an id seen earlier in this parcel, returns the instance already built and reads no
     * fields. An id the tracker still reports as reserved throws instead.
     */
    public static Address read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // If this parcelable is encoded as a reference, we skip the rest of the logic below, fetch
            // the instantiated parcelable and return it immediately.
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Address) identityTracker.get(id);
        }

        // Register the new instance before reading its values.
        int reservation = identityTracker.reserve();
        Address address = new Address();
        identityTracker.put(reservation, address);

        InjectionUtil.setField(Address.class, address, "postalCode", parcel.readString());

        // Stores the result under the parcel's id for later back references.
        identityTracker.put(id, address);
        return address;

    }


    @Override
    public Address getParcel() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
