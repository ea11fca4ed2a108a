/*
 * Converts an OrderDeliveryAddress to and from an Android Parcel. Each record starts with a
 * tracker id, then the address's own int id, then building, street address, city, zip code, phone
 * number and special instructions as strings. The fields are public, so read and write touch them
 * directly, and both must keep this order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, so tracker ids are only meaningful within one parcel.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an OrderDeliveryAddress field by field, in the same way as the other model wrappers.
 */
public class OrderDeliveryAddress$$Parcelable implements Parcelable, ParcelWrapper<OrderDeliveryAddress> {

    public static final Parcelable.Creator<OrderDeliveryAddress$$Parcelable> CREATOR
            = new Parcelable.Creator<OrderDeliveryAddress$$Parcelable>() {
        @Override
        public OrderDeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderDeliveryAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderDeliveryAddress$$Parcelable[] newArray(int size) {
            return new OrderDeliveryAddress$$Parcelable[size];
        }
    };
    private OrderDeliveryAddress address;

    public OrderDeliveryAddress$$Parcelable(OrderDeliveryAddress address) {
        this.address = address;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the id, then the six strings in the order write puts them.
     */
    public static OrderDeliveryAddress read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        int reservedId = identityMap.reserve();
        OrderDeliveryAddress address = new OrderDeliveryAddress();
        identityMap.put(reservedId, address);
        // This is the address's own id field, not the tracker id read above. Both are ints, so
        // swapping them in read or write would go unnoticed and give each value the other's
        // meaning.
        address.id = parcel.readInt();
        address.building = parcel.readString();
        address.streetaddress = parcel.readString();
        address.city = parcel.readString();
        address.zipcode = parcel.readString();
        address.phonenumber = parcel.readString();
        address.specialinstructions = parcel.readString();
        // Storing the object under the parcel's id lets a later reference to it in the same parcel
        // return this instance instead of a copy.
        identityMap.put(id, address);
        return address;
    }

    public static void write(OrderDeliveryAddress address, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(address);
        // -1 means this tracker has not seen the instance, so the full record is written in the
        // else branch.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(address));
            // The address id is written second, right after the tracker id, to match the first
            // read in read.
            parcel.writeInt(address.id);
            parcel.writeString(address.building);
            parcel.writeString(address.streetaddress);
            parcel.writeString(address.city);
            parcel.writeString(address.zipcode);
            parcel.writeString(address.phonenumber);
            parcel.writeString(address.specialinstructions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }

    @Override
    public OrderDeliveryAddress getParcel() {
        return address;
    }
}
