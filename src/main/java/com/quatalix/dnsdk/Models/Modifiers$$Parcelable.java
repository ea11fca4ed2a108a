/*
 * Wraps a Modifiers object so Android can carry it through a Parcel, writing and reading its
 * fields in one fixed order: isRequired, minSelection, quantity, name, options, maxSelection, id.
 * write and read each share one IdentityCollection across the whole object tree. An object already
 * written is emitted as its id alone, and reading that id returns the instance already built.
 * Options are handed to Option$$Parcelable, which calls back into this class for its own nested
 * modifier groups, so the same collection is passed down through both classes.
 */
package com.quatalix.dnsdk.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Modifiers$$Parcelable
    implements Parcelable, ParcelWrapper<Modifiers>
{
    /**
     * Android uses this to rebuild the wrapper. Each parcel read starts with a fresh
     * IdentityCollection, so ids only have meaning inside one parcel.
     */
    public static final Creator<Modifiers$$Parcelable> CREATOR = new Creator<Modifiers$$Parcelable>() {


            @Override
            public Modifiers$$Parcelable createFromParcel(Parcel parcel) {
                return new Modifiers$$Parcelable(read(parcel, new IdentityCollection()));
            }

            @Override
            public Modifiers$$Parcelable[] newArray(int size) {
                return new Modifiers$$Parcelable[size] ;
            }

    }
    ;
    private Modifiers modifiers$$0;

    public Modifiers$$Parcelable(Modifiers modifiers$$2) {
        modifiers$$0 = modifiers$$2;
    }

    public static Modifiers read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
        int parcelerObjectId$$0 = parcel$$1 .readInt();
        // An id that is already known means this object appeared earlier in the same parcel. If
        // the collection reports the id as only reserved, reading stops with
        // ParcelerRuntimeException instead of returning the entry.
        if (identityMap$$0 .containsKey(parcelerObjectId$$0)) {
            if (identityMap$$0 .isReserved(parcelerObjectId$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Modifiers) identityMap$$0 .get(parcelerObjectId$$0));
        }
        int paccelerObjectIdIdx$$0 = identityMap$$0 .reserve();
        Modifiers modifiers$$1 = new Modifiers();
        identityMap$$0 .put(paccelerObjectIdIdx$$0, modifiers$$1);
        // Booleans travel as ints, and only the value 1 reads back as true, matching the 1/0 that
        // write emits.
        modifiers$$1 .isRequired = parcel$$1 .readInt()==1;
        modifiers$$1 .minSelection = parcel$$1 .readInt();
        modifiers$$1 .quantity = parcel$$1 .readInt();
        modifiers$$1 .name = parcel$$1 .readString();
        // A count of -1 marks a null list, so null and empty lists stay distinct. With -1 no list
        // is allocated and options becomes null, even though the no-arg constructor starts it as
        // an empty list.
        int int$$2 = parcel$$1 .readInt();
        List<Option> list$$2 = null;
        if (int$$2 >= 0) {
            list$$2 = new ArrayList<Option> (int$$2);
            for (int int$$3 = 0;
                    int$$3 <int$$2;
                    int$$3++) {
                list$$2 .add(Option$$Parcelable .read(parcel$$1, identityMap$$0));
            }
        }
        modifiers$$1 .options = list$$2;
        modifiers$$1 .maxSelection = parcel$$1 .readInt();
        modifiers$$1 .id = parcel$$1 .readString();
        identityMap$$0 .put(parcelerObjectId$$0, modifiers$$1);
        return modifiers$$1;
    }

    public static void write(Modifiers modifiers$$3, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$1) {
        // getKey gives -1 for an object not yet written. Otherwise only the existing id is written
        // and no fields follow, and read recognises this through containsKey.
        int identity$$4 = identityMap$$1 .getKey(modifiers$$3);
        if (identity$$4 !=-(1)) {
            parcel$$4 .writeInt(identity$$4);
        } else {
            // put assigns the id that is written first. The fields then follow in exactly the
            // order read consumes them, so any change here must be mirrored in read.
            parcel$$4 .writeInt(identityMap$$1 .put(modifiers$$3));
            parcel$$4 .writeInt(modifiers$$3 .isRequired ? (1):(0));
            parcel$$4 .writeInt(modifiers$$3 .minSelection);
            parcel$$4 .writeInt(modifiers$$3 .quantity);
            parcel$$4 .writeString(modifiers$$3 .name);
            if (modifiers$$3 .options == null) {
                parcel$$4 .writeInt((-1));
            } else {
                parcel$$4 .writeInt(modifiers$$3 .options.size());
                for (Option option$$1 : modifiers$$3 .options) {
                    Option$$Parcelable .write(option$$1, parcel$$4, flags$$1, identityMap$$1);
                }
            }
            parcel$$4 .writeInt(modifiers$$3 .maxSelection);
            parcel$$4 .writeString(modifiers$$3 .id);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        // Each top-level write uses a new IdentityCollection, so shared objects are tracked only
        // within this one parcel.
        write(modifiers$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    @Override
    public Modifiers getParcel() {
        return modifiers$$0;
    }

}
