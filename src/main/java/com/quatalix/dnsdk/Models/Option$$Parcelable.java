/*
 * Wraps an Option so Android can carry it through a Parcel, in the field order isDefault,
 * quantity, price, name, id, calories, modifiers. Reads and writes share an IdentityCollection, so
 * an object seen twice in one parcel is written once and later referenced by its id. Nested
 * modifier groups are handed to Modifiers$$Parcelable, which recurses back here for their options,
 * with one collection passed through the entire tree.
 */
package com.quatalix.dnsdk.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Option$$Parcelable
    implements Parcelable, ParcelWrapper<Option> {
    /**
     * A fresh IdentityCollection per parcel read keeps ids scoped to that single parcel.
     */
    public static final Creator<Option$$Parcelable> CREATOR = new Creator<Option$$Parcelable>() {


            @Override
            public Option$$Parcelable createFromParcel(Parcel parcel) {
                return new Option$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public Option$$Parcelable[] newArray(int size) {
                return new Option$$Parcelable[size] ;
            }

    }
    ;
    private Option option$$0;

    public Option$$Parcelable(Option option$$2) {
        option$$0 = option$$2;
    }

    public static Option read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int parcelerObjectId$$0 = parcel$$1 .readInt();
        // A known id returns the instance already built. An id that is still only reserved stops
        // deserialisation with ParcelerRuntimeException.
        if (identityMap$$0 .containsKey(parcelerObjectId$$0)) {
            if (identityMap$$0 .isReserved(parcelerObjectId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Option) identityMap$$0 .get(parcelerObjectId$$0));
        }
        int paccelerObjectIdIdx$$0 = identityMap$$0 .reserve();
        Option option$$1 = new Option();
        identityMap$$0 .put(paccelerObjectIdIdx$$0, option$$1);
        // Only 1 reads as true, mirroring the 1/0 written for isDefault.
        option$$1 .isDefault = parcel$$1 .readInt()==1;
        option$$1 .quantity = parcel$$1 .readInt();
        option$$1 .price = parcel$$1 .readDouble();
        option$$1 .name = parcel$$1 .readString();
        option$$1 .id = parcel$$1 .readString();
        option$$1 .calories = parcel$$1 .readDouble();
        // -1 means the modifiers list was null when written. Here null is also Option's own
        // default, since the field has no initializer and the JSON constructor leaves it unset
        // when the key is null.
        int int$$2 = parcel$$1 .readInt();
        List<Modifiers> list$$2 = null;
        if (int$$2 >= 0) {
            list$$2 = new ArrayList<Modifiers> (int$$2);
            for (int int$$3 = 0;
                    int$$3 <int$$2;
                    int$$3++) {
                list$$2 .add(Modifiers$$Parcelable .read(parcel$$1, identityMap$$0));
            }
        }
        option$$1 .modifiers = list$$2;
        identityMap$$0 .put(parcelerObjectId$$0, option$$1);
        return option$$1;
    }

    public static void write(Option option$$3, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$1) {
        // -1 from getKey means this Option has not been written yet. Any other value is written
        // alone as a back-reference, with no fields after it.
        int identity$$4 = identityMap$$1 .getKey(option$$3);
        if (identity$$4 !=-(1)) {
            parcel$$4 .writeInt(identity$$4);
        } else {
            // The id from put comes first, then each field in the exact order read expects.
            parcel$$4 .writeInt(identityMap$$1 .put(option$$3));
            parcel$$4 .writeInt(option$$3 .isDefault ? (1):(0));
            parcel$$4 .writeInt(option$$3 .quantity);
            parcel$$4 .writeDouble(option$$3 .price);
            parcel$$4 .writeString(option$$3 .name);
            parcel$$4 .writeString(option$$3 .id);
            parcel$$4 .writeDouble(option$$3 .calories);
            if (option$$3 .modifiers == null) {
                parcel$$4 .writeInt((-1));
            } else {
                parcel$$4 .writeInt(option$$3 .modifiers.size());
                // Each nested group goes through the same identityMap, so a group reachable from
                // several options is written in full only once.
                for (Modifiers modifiers$$1 : option$$3 .modifiers) {
                    Modifiers$$Parcelable .write(modifiers$$1, parcel$$4, flags$$1, identityMap$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        // Identity tracking starts afresh for each top-level write.
        write(option$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    @Override
    public Option getParcel() {
        return option$$0;
    }


}
