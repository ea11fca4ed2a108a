/*
 * Converts an Item to and from an Android Parcel as an int tracker id followed by id, name,
 * description, price as a double, calories and imageURL. Item's fields are package-private, so
 * they are read and assigned directly rather than through InjectionUtil. A field added to Item
 * must go into read and write at the same position, or every later value is read into the wrong
 * field. writeToParcel and the CREATOR each use a fresh IdentityCollection.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcels an Item field by field, in the same way as the other model wrappers.
 */
public class Item$$Parcelable implements Parcelable, ParcelWrapper<Item> {

    public static final Parcelable.Creator<Item$$Parcelable> CREATOR
            = new Parcelable.Creator<Item$$Parcelable>() {
        @Override
        public Item$$Parcelable createFromParcel(Parcel parcel) {
            return new Item$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size];
        }
    };
    private Item item;

    public Item$$Parcelable(Item item) {
        this.item = item;
    }

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads the fields in the order write puts them.
     */
    public static Item read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(id);
        }
        int reservedId = identityMap.reserve();
        Item item = new Item();
        identityMap.put(reservedId, item);
        // These six reads follow the exact order of the writes in write, since a Parcel has no
        // field names.
        item.id = parcel.readString();
        item.name = parcel.readString();
        item.description = parcel.readString();
        // The price is written even when the menu JSON had none, in which case it is 0.
        item.price = parcel.readDouble();
        item.calories = parcel.readString();
        item.imageURL = parcel.readString();
        identityMap.put(id, item);
        return item;
    }

    public static void write(Item item, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(item);
        // A second write of the same Item through one tracker emits only its id, and read returns
        // the object it already built.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(item));
            parcel.writeString(item.id);
            parcel.writeString(item.name);
            parcel.writeString(item.description);
            parcel.writeDouble(item.price);
            parcel.writeString(item.calories);
            parcel.writeString(item.imageURL);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker here means ids from one parcel are never reused in another.
        write(item, parcel, flags, new IdentityCollection());
    }

    @Override
    public Item getParcel() {
        return item;
    }
}
