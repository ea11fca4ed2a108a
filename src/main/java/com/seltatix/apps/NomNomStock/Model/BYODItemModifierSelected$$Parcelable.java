/*
 * Converts a BYODItemModifierSelected, with its option and its tree of nested selections, to and
 * from a Parcel. write sends an identity id, then the option through Option$$Parcelable, the
 * quantity and the nested list. read takes them back in that order and passes the same identity
 * map down, so a selection met twice comes back as one shared instance. readList and writeList
 * also carry the selection list for BYODLineItem$$Parcelable.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcels a BYODItemModifierSelected with its option and its nested selections, in the same way
 * as the other model wrappers.
 */
public class BYODItemModifierSelected$$Parcelable implements Parcelable, ParcelWrapper<BYODItemModifierSelected> {

    public static final Parcelable.Creator<BYODItemModifierSelected$$Parcelable> CREATOR
            = new Parcelable.Creator<BYODItemModifierSelected$$Parcelable>() {
        @Override
        public BYODItemModifierSelected$$Parcelable createFromParcel(Parcel parcel) {
            return new BYODItemModifierSelected$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public BYODItemModifierSelected$$Parcelable[] newArray(int size) {
            return new BYODItemModifierSelected$$Parcelable[size];
        }
    };
    private BYODItemModifierSelected selected;

    public BYODItemModifierSelected$$Parcelable(BYODItemModifierSelected selected) {
        this.selected = selected;
    }

    /**
     * A nested list is written as its size then its entries; -1 stands for a null list.
     */
    public static BYODItemModifierSelected read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A selection read earlier in this parcel, for instance one listed twice, is returned
            // as that same object.
            return identityMap.get(id);
        }
        int reservedId = identityMap.reserve();
        BYODItemModifierSelected selected = new BYODItemModifierSelected();
        identityMap.put(reservedId, selected);
        // The option comes first, read with the same identity map, because write puts it right
        // after the id.
        selected.productModifier = Option$$Parcelable.read(parcel, identityMap);
        selected.quantity = parcel.readInt();
        // Nested selections recurse back into read through readList, so the tree can be any depth.
        selected.modifiers = readList(parcel, identityMap);
        identityMap.put(id, selected);
        return selected;
    }

    static List<BYODItemModifierSelected> readList(Parcel parcel, IdentityCollection identityMap) {
        int size = parcel.readInt();
        // Any negative size gives null, and writeList only produces -1. A size of 0 gives an empty
        // list, so null and empty survive the round trip as different values.
        if (size < 0) {
            return null;
        }
        List<BYODItemModifierSelected> list = new ArrayList<>(size);
        // For a size of 2, the next two records are read as selections, each being either a known
        // id alone or an id followed by its fields.
        for (int i = 0; i < size; i++) {
            list.add(read(parcel, identityMap));
        }
        return list;
    }

    public static void write(BYODItemModifierSelected selected, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(selected);
        // A selection already written to this parcel goes out as its id alone, so a shared one is
        // stored once.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(selected));
            Option$$Parcelable.write(selected.productModifier, parcel, flags, identityMap);
            parcel.writeInt(selected.quantity);
            // The nested list comes last, after the quantity, which matches the order read uses.
            writeList(selected.modifiers, parcel, flags, identityMap);
        }
    }

    static void writeList(List<BYODItemModifierSelected> list, Parcel parcel, int flags, IdentityCollection identityMap) {
        if (list == null) {
            parcel.writeInt(-1);
            return;
        }
        // The size goes first, for example 2, followed by each entry as its own record.
        parcel.writeInt(list.size());
        for (BYODItemModifierSelected entry : list) {
            write(entry, parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(selected, parcel, flags, new IdentityCollection());
    }

    @Override
    public BYODItemModifierSelected getParcel() {
        return selected;
    }
}
