/*
 * Streams a Modifiers object, including its list of Option objects, into an Android Parcel and
 * back. write emits an identity key and the scalar fields, then the option list as a count
 * followed by each option written by Option$$Parcelable; read consumes exactly that sequence. The
 * same IdentityCollection is passed into each option read and write, so an option met twice keeps
 * a single instance. The count tells a null list apart from an empty one.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Modifiers$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.Modifiers modifiers;
    public final static Creator<Modifiers$$Parcelable> CREATOR = new Creator<Modifiers$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.Modifiers$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.apps.NomNomStock.Model.Modifiers$$Parcelable(
                    Modifiers$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.Modifiers$$Parcelable[] newArray(int size) {
            return new com.seltatix.apps.NomNomStock.Model.Modifiers$$Parcelable[size] ;
        }

    }
    ;

    public Modifiers$$Parcelable(com.seltatix.apps.NomNomStock.Model.Modifiers modifiers) {
        this.modifiers = modifiers;
    }

    /**
     * Reads in write's order: isRequired, minSelection, quantity, name, option count and options,
     * maxSelection, id.
     */
    public static com.seltatix.apps.NomNomStock.Model.Modifiers read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // Already read earlier in this parcel: reuse that instance
        if (identityTracker.containsKey(identity)) {
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Modifiers) identityTracker.get(identity);
        }
        int reservation = identityTracker.reserve();
        Modifiers modifiers = new Modifiers();
        identityTracker.put(reservation, modifiers);
        // isRequired is stored as 1 or 0; any other value reads as false.
        modifiers.isRequired = (parcel.readInt() == 1);
        modifiers.minSelection = parcel.readInt();
        modifiers.quantity = parcel.readInt();
        modifiers.name = parcel.readString();
        // -1 for a null list, otherwise the number of Option records that follow.
        int size = parcel.readInt();
        ArrayList<Option> list;
        // A negative size marks a null list
        if (size < 0) {
            list = null;
        } else {
            // Presized to the count: a count of 2 reads the next two Option records, and 0 yields
            // an empty list rather than null.
            list = new ArrayList<Option>(size);
            for (int i = 0; i < size; i++) {
                list.add(Option$$Parcelable.read(parcel, identityTracker));
            }
        }
        // Replaces the list created by the field initializer, so a list that was null when written
        // is null again after reading.
        modifiers.options = list;
        modifiers.maxSelection = parcel.readInt();
        modifiers.id = parcel.readString();
        identityTracker.put(identity, modifiers);
        return modifiers;
    }

    /**
     * Writes in the order read expects; changing either side alone misaligns every later value.
     */
    public static void write(com.seltatix.apps.NomNomStock.Model.Modifiers modifiers, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // -1 means not yet written in this pass; a known object is written as its key alone.
        int key = identityTracker.getKey(modifiers);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityTracker.put(modifiers));
        parcel.writeInt(modifiers.isRequired ?1 : 0);
        parcel.writeInt(modifiers.minSelection);
        parcel.writeInt(modifiers.quantity);
        parcel.writeString(modifiers.name);
        List<Option> options = modifiers.options;
        // -1 lets read restore null instead of an empty list.
        if (options == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(options.size());
            // Options go through the shared tracker, so one already written elsewhere in this
            // parcel appears only as its key.
            for (Option option : modifiers.options) {
                Option$$Parcelable.write(option, parcel, flags, identityTracker);
            }
        }
        parcel.writeInt(modifiers.maxSelection);
        parcel.writeString(modifiers.id);
    }

    @Override
    public int describeContents() {
        return'\0' ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh tracker per top-level write keeps keys local to this parcel.
        write(modifiers, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.Modifiers getParcel() {
        return modifiers;
    }

}
