/*
 * Wraps a Details so Android can pass it through a Parcel, writing each field by reflection and
 * reading them back in the same order. write and read each take an IdentityCollection and pass it
 * on to Address$$Parcelable and Provider$$Parcelable. An object met twice in one graph is
 * therefore written once, then only by its id, and read back as the same instance. writeToParcel
 * and CREATOR each start a fresh tracker, so sharing holds only within a single parcel.
 */
package com.seltatix.apps.NomNomStock.Model.CreateUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Details$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped object; writeToParcel serialises it and getParcel hands it back.
     */
    private Details details;

    /**
     * Android looks up this static CREATOR to rebuild the wrapper, and the whole Details graph is
     * read when the wrapper is constructed.
     */
    public static final Creator<Details$$Parcelable> CREATOR = new Creator<Details$$Parcelable>() {
        @Override
        public Details$$Parcelable createFromParcel(Parcel parcel) {
            return new Details$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Details$$Parcelable[] newArray(int i) {
            return new Details$$Parcelable[i];
        }
    };

    public Details$$Parcelable(Details details) {
        this.details = details;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(details, parcel, flags, new IdentityCollection());
    }

    /**
     * The stream layout is an id int followed by firstName, lastName, emailAddress, addresses,
     * marketingEmailSubscription, contactNumber, customerBirthday, customerAnniversary, userId,
     * userCreatedDate, providers and termsAndConditions. read consumes exactly this sequence, so
     * any change here must be mirrored there or every later value is misread. Fields are looked up
     * by these name strings, so renaming a Details field without updating them fails only at run
     * time.
     */
    public static void write(final Details details, Parcel parcel, int flags, IdentityCollection identityTracker) {

        // Try to write out a reference to the cache

        int existingId = identityTracker.getKey(details);
        // getKey gives -1 for an object not yet in the tracker; any other value means it was
        // already written, so only its id goes out.
        if (existingId != -1) {
            // If we've seen this instance before, only its ID is written.
            parcel.writeInt(existingId);
            return;
        }

        // If we get here, we haven't had this instance before
        // First, we set it in the identityTracker before doing anything else.
        parcel.writeInt(identityTracker.put(details));

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "firstName"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "lastName"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "emailAddress"));

        // A null list is written as the count -1 and an empty list as 0, which read tells apart.
        // For example, two addresses give 2 followed by two Address records written with the same
        // tracker.
        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Address>>(), Details.class, details, "addresses") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType<List<Address>>(), Details.class, details, "addresses")).size());

            for (Address address : ((List<Address>) InjectionUtil.getField(new InjectionUtil.GenericType<List<Address>>(), Details.class, details, "addresses"))) {
                Address$$Parcelable.write(address, parcel, flags, identityTracker);
            }
        }

        // The boolean goes out as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, Details.class, details, "marketingEmailSubscription") ? (byte) 1 : (byte) 0);

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "contactNumber"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "customerBirthday"));

        parcel.writeString((String) InjectionUtil.getField(String.class, Details.class, details, "customerAnniversary"));

        // userId is a primitive int; reflection returns it boxed, and the cast unboxes it.
        parcel.writeInt((Integer) InjectionUtil.getField(int.class, Details.class, details, "userId"));

        // The Date goes through Java serialisation rather than as a number.
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, Details.class, details, "userCreatedDate"));

        if (InjectionUtil.getField(new InjectionUtil.GenericType<List<Provider>>(), Details.class, details, "providers") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(((List) InjectionUtil.getField(new InjectionUtil.GenericType<List<Provider>>(), Details.class, details, "providers")).size());

            for (Provider provider : ((List<Provider>) InjectionUtil.getField(new InjectionUtil.GenericType<List<Provider>>(), Details.class, details, "providers"))) {
                Provider$$Parcelable.write(provider, parcel, flags, identityTracker);
            }
        }

        parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, Details.class, details, "termsAndConditions") ? (byte) 1 : (byte) 0);

    }

    /**
     * Returns the Details for the next id in the parcel. An id the tracker already holds returns
     * the stored instance without reading further; otherwise every field follows in the write
     * order.
     */
    public static Details read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // If this parcelable is encoded as a reference, we skip the rest of the logic below, fetch
            // the instantiated parcelable and return it immediately.
            if (identityTracker.isReserved(id)) {
                // Thrown when the tracker reports the id as reserved instead of holding a finished
                // object.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Details) identityTracker.get(id);
        }

        // Register the new instance before reading nested values so back references resolve to it.
        int reservation = identityTracker.reserve();
        Details details = new Details();
        // The new object is registered before nested addresses and providers are read, so a nested
        // reference back to it can resolve.
        identityTracker.put(reservation, details);

        InjectionUtil.setField(Details.class, details, "firstName", parcel.readString());

        InjectionUtil.setField(Details.class, details, "lastName", parcel.readString());

        InjectionUtil.setField(Details.class, details, "emailAddress", parcel.readString());

        int addressCount = parcel.readInt();
        List<Address> addresses = null;
        // A count of -1 leaves the field null, and 0 gives an empty list; the count also sizes the
        // ArrayList.
        if (addressCount >= 0) {
            addresses = new ArrayList<>(addressCount);
            for (int i = 0; i < addressCount; i++) {
                addresses.add( Address$$Parcelable.read(parcel, identityTracker) );
            }
        }
        InjectionUtil.setField(Details.class, details, "addresses", addresses);

        boolean marketingEmailSubscription = parcel.readInt() == 1;
        InjectionUtil.setField(Details.class, details, "marketingEmailSubscription", marketingEmailSubscription);

        InjectionUtil.setField(Details.class, details, "contactNumber", parcel.readString());

        InjectionUtil.setField(Details.class, details, "customerBirthday", parcel.readString());

        InjectionUtil.setField(Details.class, details, "customerAnniversary", parcel.readString());

        InjectionUtil.setField(Details.class, details, "userId", parcel.readInt());

        InjectionUtil.setField(Details.class, details, "userCreatedDate", (Date) parcel.readSerializable());

        int providerCount = parcel.readInt();
        List<Provider> providers = null;
        if (providerCount >= 0) {
            providers = new ArrayList<>(providerCount);
            for (int i = 0; i < providerCount; i++) {
                providers.add( Provider$$Parcelable.read(parcel, identityTracker) );
            }
        }
        InjectionUtil.setField(Details.class, details, "providers", providers);

        boolean termsAndConditions = parcel.readInt() == 1;
        InjectionUtil.setField(Details.class, details, "termsAndConditions", termsAndConditions);

        // Stores the finished object under the id from the stream, so later references to that id
        // in the same parcel return it.
        identityTracker.put(id, details);
        return details;

    }


    @Override
    public Details getParcel() {
        return details;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }
}
