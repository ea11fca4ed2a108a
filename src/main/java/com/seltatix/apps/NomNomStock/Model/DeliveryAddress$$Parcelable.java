/*
 * Copies a DeliveryAddress into a Parcel and rebuilds it through an identity tracker, so one
 * address met several times is written once and restored as a single object. Its eight private
 * fields are reached by name through InjectionUtil. They must be written and read in the same
 * fixed order, which is not the declaration order in DeliveryAddress.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class DeliveryAddress$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped address, as passed to the constructor or produced by read through CREATOR.
     */
    private DeliveryAddress deliveryAddress;
    public final static Parcelable.Creator<DeliveryAddress$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryAddress$$Parcelable>() {


        public DeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new DeliveryAddress$$Parcelable(DeliveryAddress$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DeliveryAddress$$Parcelable[] newArray(int size) {
            return new DeliveryAddress$$Parcelable[size] ;
        }

    }
    ;

    public DeliveryAddress$$Parcelable(DeliveryAddress address) {
        deliveryAddress = address;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write mirrors the fresh tracker that CREATOR uses when
        // reading.
        write(deliveryAddress, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an address not yet written. In that case a new identity is written
     * followed by all fields; otherwise only the known identity is written.
     */
    public static void write(DeliveryAddress deliveryAddress, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        int identity = parcelIdentityTracker.getKey(deliveryAddress);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelIdentityTracker.put(deliveryAddress));
            // The field names are strings matching DeliveryAddress's private fields, including the
            // capitalised Place_id, so a rename there must be made here as well.
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "zipCode")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "phoneNumber")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "Place_id")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "streetAddress")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "city")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "specialInstructions")));
            // id is a primitive int, so the boxed value from getField is unboxed for writeInt; the
            // other seven fields are nullable strings.
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, DeliveryAddress.class, deliveryAddress, "id"));
            parcel.writeString(((String) InjectionUtil.getField(String.class, DeliveryAddress.class, deliveryAddress, "building")));
        }
    }

    /**
     * Returns the known address for a repeated identity, throws for one still being built, or
     * otherwise creates and fills a new address.
     */
    public static DeliveryAddress read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int identity = parcel.readInt();
        if (parcelIdentityTracker.containsKey(identity)) {
            if (parcelIdentityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((DeliveryAddress) parcelIdentityTracker.get(identity));
            }
        } else {
            DeliveryAddress address = null;
            // The new address is registered in a reserved slot before its fields are read.
            int index = parcelIdentityTracker.reserve();
            address = new DeliveryAddress();
            parcelIdentityTracker.put(index, address);
            // The reads follow the exact order of write (zipCode, phoneNumber, Place_id,
            // streetAddress, city, specialInstructions, id, building); any change shifts every
            // later field.
            InjectionUtil.setField(DeliveryAddress.class, address, "zipCode", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "phoneNumber", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "Place_id", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "streetAddress", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "city", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "specialInstructions", parcel.readString());
            InjectionUtil.setField(DeliveryAddress.class, address, "id", parcel.readInt());
            InjectionUtil.setField(DeliveryAddress.class, address, "building", parcel.readString());
            // Links the identity read from the parcel to the new address so later references
            // resolve to it.
            parcelIdentityTracker.put(identity, address);
            return address;
        }
    }

    public DeliveryAddress getParcel() {
        return deliveryAddress;
    }
}
