/*
 * Wraps a StoreValueCard so it can be written into and rebuilt from an Android Parcel.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the static
 * write and read. Other wrappers can call write and read with a collection they share. That way
 * one card instance that is referenced twice is written once and comes back as one object. Private
 * fields are read and set by name through InjectionUtil reflection. So the field order in write
 * and read must match exactly, and every name string must match a field declared in
 * StoreValueCard.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped card, handed back unchanged by getParcel.
     */
    private StoreValueCard storeValueCard$$0;

    /**
     * Android looks up this static CREATOR to unmarshal the wrapper; each decode gets its own
     * empty identity collection, so shared references are resolved only within one read.
     */
    public final static Parcelable.Creator<StoreValueCard$$Parcelable> CREATOR = new Creator<StoreValueCard$$Parcelable>() {
        @Override
        public StoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCard$$Parcelable[] newArray(int size) {
            return new StoreValueCard$$Parcelable[size];
        }
    }
    ;

    public StoreValueCard$$Parcelable(StoreValueCard storeValueCard$$1) {
        storeValueCard$$0 = storeValueCard$$1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCard$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes an identity int first. If this collection has already seen the card, only that id
     * goes out; otherwise put assigns a new id, which is written, followed by every field in the
     * fixed order that read consumes.
     */
    public static void write(StoreValueCard storeValueCard$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(storeValueCard$$1);
        // getKey returns -1 for an instance not yet written in this collection.
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(storeValueCard$$1));
            // From here on, the field order must stay in lock-step with read; inserting or moving
            // one field shifts every later value and corrupts the decode.
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard$$1, "image" ))) ;
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard$$1, "cardPin" ))) ;
            parcel$$0 .writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard$$1, "amount" ))   ;
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard$$1, "cardName" ))) ;
            parcel$$0 .writeSerializable((Serializable) InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard$$1, "createdAt" ))  ;
            parcel$$0 .writeLong((Long) InjectionUtil.getField(long.class, StoreValueCard.class, storeValueCard$$1, "accountId" )) ;
            parcel$$0 .writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard$$1, "balance" ))   ;
            parcel$$0 .writeSerializable((Serializable) InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard$$1, "balanceDate" ));
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard$$1, "cardId" ))) ;
            // Booleans travel as ints, 1 for true and 0 for false.
            parcel$$0 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard$$1, "isSelected" ))) ? 1: 0 );
            parcel$$0 .writeInt((Integer) InjectionUtil.getField(int.class, StoreValueCard.class, storeValueCard$$1, "designId" )) ;
            parcel$$0 .writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard$$1, "tip" ))   ;
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCard.class, storeValueCard$$1, "cardNumber" ))) ;
            parcel$$0 .writeInt((((Boolean) InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard$$1, "preferred" ))) ? 1: 0 );
            // The enum goes out by its constant name, for example Active is written as "Active"
            // rather than its value "ACTIVE", and a null status is written as a null string.
            com.seltatix.apps.NomNomStock.Model.StoreValueCard.StoreValueCardStatus status$$0 = ((StoreValueCard.StoreValueCardStatus) InjectionUtil.getField(StoreValueCard.StoreValueCardStatus.class, StoreValueCard.class, storeValueCard$$1, "status" ));
            parcel$$0 .writeString((status$$0 == null)?(null):(status$$0 .name()));
            parcel$$0 .writeSerializable((Serializable) InjectionUtil.getField(Date.class, StoreValueCard.class, storeValueCard$$1, "updatedAt" ));
        }
    }

    /**
     * Reads the identity int, then either returns the card already rebuilt under that id or builds
     * a new one field by field.
     */
    public static StoreValueCard read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            // A reserved id marks an object that is still being built; meeting it again means a
            // reference cycle that cannot be resolved, so decoding stops with an exception.
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StoreValueCard) identityMap$$0 .get(identity$$0));
            }
        } else {
            // A placeholder id is reserved and the new card is registered under it before any
            // field is read, so nested reads sharing this collection can detect it.
            int identity$$1 = identityMap$$0 .reserve();
            StoreValueCard storeValueCard$$1 = new StoreValueCard();
            identityMap$$0 .put(identity$$1, storeValueCard$$1);
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "image", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "cardPin", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "amount", parcel$$0 .readDouble());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "cardName", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "createdAt", ((Date) parcel$$0 .readSerializable()));
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "accountId", parcel$$0 .readLong());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "balance", parcel$$0 .readDouble());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "balanceDate", ((Date) parcel$$0 .readSerializable()));
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "cardId", parcel$$0 .readString());
            // Any stored int other than 1 decodes as false.
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "isSelected", ((parcel$$0 .readInt() == 1)));
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "designId", parcel$$0 .readInt());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "tip", parcel$$0 .readDouble());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "cardNumber", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "preferred", ((parcel$$0 .readInt() == 1)));
            String string$$0 = parcel$$0 .readString();
            com.seltatix.apps.NomNomStock.Model.StoreValueCard.StoreValueCardStatus status$$1;
            // A null string gives a null status; otherwise valueOf needs the exact constant name
            // and throws IllegalArgumentException for any other text.
            if (string$$0 == null) {
                status$$1 = null;
            } else {
                status$$1 = StoreValueCard.StoreValueCardStatus.valueOf(string$$0)     ;
            }
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "status", status$$1);
            InjectionUtil.setField(StoreValueCard.class, storeValueCard$$1, "updatedAt", ((Date) parcel$$0 .readSerializable()));
            // Registers the card under the id read from the parcel, so later back-references
            // carrying that id return this same object.
            identityMap$$0 .put(identity$$0 , storeValueCard$$1);
            return storeValueCard$$1;
        }
    }

    @Override
    public StoreValueCard getParcel() {
        return storeValueCard$$0;
    }

}
