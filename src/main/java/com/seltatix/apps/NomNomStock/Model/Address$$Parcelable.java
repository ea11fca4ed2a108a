/*
 * Converts an Address to and from a Parcel so it can pass between Android components. Each write
 * starts with an identity id and adds the six strings only the first time that address appears in
 * the parcel. read follows the same order, so the two methods must keep their fields in step. The
 * fields are private, so they are reached by name through InjectionUtil.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an Address field by field, in the same way as the other model wrappers.
 */
public class Address$$Parcelable implements Parcelable, ParcelWrapper<Address> {

    /**
     * Android rebuilds the wrapper here. Each top-level read starts its own identity map, which
     * pairs with the fresh map that writeToParcel uses.
     */
    public static final Parcelable.Creator<Address$$Parcelable> CREATOR
            = new Parcelable.Creator<Address$$Parcelable>() {
        @Override
        public Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Address$$Parcelable[] newArray(int size) {
            return new Address$$Parcelable[size];
        }
    };
    private Address address;

    public Address$$Parcelable(Address address) {
        this.address = address;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the six strings in the order write puts them.
     */
    public static Address read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        int reservedId = identityMap.reserve();
        Address address = new Address();
        identityMap.put(reservedId, address);
        // These names are looked up by reflection, so they must match the field names declared in
        // Address.
        InjectionUtil.setField(Address.class, address, "street", parcel.readString());
        InjectionUtil.setField(Address.class, address, "street2", parcel.readString());
        InjectionUtil.setField(Address.class, address, "city", parcel.readString());
        InjectionUtil.setField(Address.class, address, "state", parcel.readString());
        InjectionUtil.setField(Address.class, address, "zip", parcel.readString());
        InjectionUtil.setField(Address.class, address, "country", parcel.readString());
        // Maps the id from the parcel to the finished instance, so a later occurrence of that id
        // in the same parcel returns this object instead of reading fields again.
        identityMap.put(id, address);
        return address;
    }

    public static void write(Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an address not yet written to this parcel. Any other value means it
        // was written before, so only its id goes out.
        int id = identityMap.getKey(address);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put registers the address and returns its new id. The id is written ahead of the
            // fields so that read can record it.
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "street"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "street2"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "city"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "state"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "zip"));
            parcel.writeString(InjectionUtil.getField(String.class, Address.class, address, "country"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh identity map per call means ids only have meaning within this one parcel.
        write(address, parcel, flags, new IdentityCollection());
    }

    @Override
    public Address getParcel() {
        return address;
    }
}
