/*
 * Converts a BYODLineItem to and from a Parcel. The record holds an identity id, then the item's
 * id and name, base price, quantity and its list of picked options. The list goes through
 * BYODItemModifierSelected$$Parcelable with the same identity map, so a selection that appears
 * twice is kept as one instance.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels a BYODLineItem with its picked options, in the same way as the other model wrappers.
 */
public class BYODLineItem$$Parcelable implements Parcelable, ParcelWrapper<BYODLineItem> {

    public static final Parcelable.Creator<BYODLineItem$$Parcelable> CREATOR
            = new Parcelable.Creator<BYODLineItem$$Parcelable>() {
        @Override
        public BYODLineItem$$Parcelable createFromParcel(Parcel parcel) {
            return new BYODLineItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BYODLineItem$$Parcelable[] newArray(int size) {
            return new BYODLineItem$$Parcelable[size];
        }
    };
    private BYODLineItem item;

    public BYODLineItem$$Parcelable(BYODLineItem item) {
        this.item = item;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the fields in the order write puts them.
     */
    public static BYODLineItem read(Parcel parcel, IdentityCollection identityMap) {
        // This int is the parcel's identity key, not the item's own string id, which is read
        // further down.
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        int reservedId = identityMap.reserve();
        BYODLineItem item = new BYODLineItem();
        identityMap.put(reservedId, item);
        item.id = parcel.readString();
        item.name = parcel.readString();
        // basePrice is written as a double and must be read as one. Reading a type out of step
        // would shift every later value.
        item.basePrice = parcel.readDouble();
        item.quantity = parcel.readInt();
        // The selections share this identity map, so a selection listed twice comes back as one
        // object.
        item.selectedList = BYODItemModifierSelected$$Parcelable.readList(parcel, identityMap);
        identityMap.put(id, item);
        return item;
    }

    public static void write(BYODLineItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(item);
        // An item already written to this parcel is sent as its id only.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(item));
            parcel.writeString(item.id);
            parcel.writeString(item.name);
            parcel.writeDouble(item.basePrice);
            parcel.writeInt(item.quantity);
            // A null selectedList is sent as -1 and an empty one as 0, so each comes back as it
            // was.
            BYODItemModifierSelected$$Parcelable.writeList(item.selectedList, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This fresh map pairs with the one created in CREATOR, so ids only match within one
        // parcel.
        write(item, parcel, flags, new IdentityCollection());
    }

    @Override
    public BYODLineItem getParcel() {
        return item;
    }
}
