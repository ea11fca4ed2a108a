/*
 * Wraps an Option for Android Parcel transport, and nests a Modifiers$$Parcelable call for each
 * entry in its modifier list. The static write and read pass one IdentityCollection down through
 * those nested calls, so a Modifiers instance that appears twice is written once and read back as
 * one shared object. After an identity int, write emits isDefault, quantity, price, name, id,
 * calories and then the modifier list, and read expects that same sequence.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Option$$Parcelable
    implements Parcelable, ParcelWrapper<Option>
{

    private Option option$$0;
    public final static Parcelable.Creator<Option$$Parcelable> CREATOR = new Creator<Option$$Parcelable>() {


        public Option$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Option$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Option$$Parcelable[] newArray(int size) {
            return new Option$$Parcelable[size] ;
        }

    }
    ;

    public Option$$Parcelable(Option option$$2) {
        option$$0 = option$$2;
    }

    @SuppressWarnings("unchecked")
    public static Option read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Option option$$1;
        // Reads the identity key; a key already in the collection means this Option was fully
        // written earlier in the same parcel.
        int int$$0 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Option) identityMap$$1 .get(int$$0));
        }
        int identity$$0 = identityMap$$1 .reserve();
        option$$1 = new Option();
        identityMap$$1 .put(identity$$0, option$$1);
        // Parcel has no boolean write here, so isDefault travels as an int: 1 means true and any
        // other value reads back as false.
        option$$1 .isDefault = (parcel$$1 .readInt()==1);
        option$$1 .quantity = parcel$$1 .readInt();
        option$$1 .price = parcel$$1 .readDouble();
        option$$1 .name = parcel$$1 .readString();
        option$$1 .id = parcel$$1 .readString();
        option$$1 .calories = parcel$$1 .readDouble();
        // A size of -1 marks a null list, so null and empty lists stay distinct after a round
        // trip. For example, -1 gives null, while 0 gives an empty ArrayList.
        int size$$0 = parcel$$1 .readInt();
        List<Modifiers> list$$0;
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<Modifiers>(size$$0);
            for (int index$$0 = 0; index$$0 < size$$0; index$$0 ++) {
                // Passing the same identity map lets a Modifiers instance shared between options
                // resolve to one object.
                list$$0 .add(Modifiers$$Parcelable.read(parcel$$1, identityMap$$1));
            }
        }
        option$$1 .modifiers = list$$0;
        identityMap$$1 .put(int$$0, option$$1);
        return option$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        write(option$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    public static void write(Option option$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$2) {
        int int$$2 = identityMap$$2 .getKey(option$$2);
        if (int$$2 != (-1)) {
            parcel$$4 .writeInt(int$$2);
        } else {
            parcel$$4 .writeInt(identityMap$$2 .put(option$$2));
            parcel$$4 .writeInt(((option$$2 .isDefault)?1 : 0));
            parcel$$4 .writeInt(option$$2 .quantity);
            parcel$$4 .writeDouble(((double) option$$2 .price));
            parcel$$4 .writeString(option$$2 .name);
            parcel$$4 .writeString(option$$2 .id);
            parcel$$4 .writeDouble(((double) option$$2 .calories));
            // Writes -1 instead of a size for a null list, matching the size check in read.
            if (option$$2 .modifiers == null) {
                parcel$$4 .writeInt((-1));
            } else {
                parcel$$4 .writeInt(option$$2 .modifiers.size());
                for (Modifiers modifiers$$1 : option$$2 .modifiers) {
                    Modifiers$$Parcelable.write(modifiers$$1, parcel$$4, flags$$1, identityMap$$2);
                }
            }
        }
    }

    public Option getParcel() {
        return option$$0;
    }

}
