package com.seltatix.apps.NomNomStock.Model.CreateUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Provider. A record is an int id followed by name, accessToken, user and
 * authenticationToken as strings. read must consume them in that exact order.
 */
public class Provider$$Parcelable implements Parcelable, ParcelWrapper {

    private Provider provider;

    /**
     * A top-level unparcel uses a fresh tracker. Nested reads from Details$$Parcelable share the
     * caller's tracker instead.
     */
    public static final Creator<Provider$$Parcelable> CREATOR = new Creator<Provider$$Parcelable>() {
        @Override
        public Provider$$Parcelable createFromParcel(Parcel parcel) {
            return new Provider$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Provider$$Parcelable[] newArray(int i) {
            return new Provider$$Parcelable[i];
        }
    };

    public Provider$$Parcelable(Provider provider) {
        this.provider = provider;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(provider, parcel, flags, new IdentityCollection());
    }

    /**
     * When the tracker is shared with Details$$Parcelable, a Provider instance that appears twice
     * in one parcel is written in full once. After that it is written only as its id.
     */
    public static void write(final Provider provider, Parcel parcel, int flags, IdentityCollection identityTracker) {

        // Try to write out a reference to the cache

        int existingId = identityTracker.getKey(provider);
        if (existingId != -1) {
            // If we've seen this instance before, only its ID is written.
            parcel.writeInt(existingId);
            return;
        }

        // If we get here, we haven't had this instance before
        // First, we set it in the identityTracker before doing anything else.
        parcel.writeInt(identityTracker.put(provider));

        parcel.writeString((String) InjectionUtil.getField(String.class, Provider.class, provider, "name"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Provider.class, provider, "accessToken"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Provider.class, provider, "user"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Provider.class, provider, "authenticationToken"));

    }

    /**
     * For an id seen earlier in this parcel, returns the instance already built and reads no
     * fields. An id the tracker still reports as reserved throws instead.
     */
    public static Provider read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // If this parcelable is encoded as a reference, we skip the rest of the logic below, fetch
            // the instantiated parcelable and return it immediately.
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Provider) identityTracker.get(id);
        }

        // Register the new instance before reading its values.
        int reservation = identityTracker.reserve();
        Provider provider = new Provider();
        identityTracker.put(reservation, provider);

        InjectionUtil.setField(Provider.class, provider, "name", parcel.readString());

        InjectionUtil.setField(Provider.class, provider, "accessToken", parcel.readString());

        InjectionUtil.setField(Provider.class, provider, "user", parcel.readString());

        InjectionUtil.setField(Provider.class, provider, "authenticationToken", parcel.readString());

        // Stores the result under the parcel's id for later back references.
        identityTracker.put(id, provider);
        return provider;

    }


    @Override
    public Provider getParcel() {
        return provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
