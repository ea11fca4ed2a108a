/*
 * Carries a Discount through an Android Parcel. Each record opens with an int id from an
 * IdentityCollection; read and write share that id scheme, so an instance met twice under one
 * tracker is stored in full once and later only as its id.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps an Discount so it can pass through an Android Parcel. read and write must handle the
 * fields in the same order: amount, description.
 */
public class Discount$$Parcelable
    implements Parcelable, ParcelWrapper<Discount>
{

    private Discount discount$$0;
    public final static Parcelable.Creator<Discount$$Parcelable> CREATOR = new Creator<Discount$$Parcelable>() {


        public Discount$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Discount$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Discount$$Parcelable[] newArray(int size) {
            return new Discount$$Parcelable[size] ;
        }

    }
    ;

    public Discount$$Parcelable(Discount discount$$2) {
        discount$$0 = discount$$2;
    }

    @SuppressWarnings("unchecked")
    public static Discount read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        Discount discount$$1;
        // This id is either one already read in this parcel, returned as that instance, or a new
        // id followed by the fields.
        int int$$0 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Discount) identityMap$$1 .get(int$$0));
        }
        // The slot is reserved before the fields are read, so a reference back to a half-built
        // instance throws instead of looping.
        int identity$$0 = identityMap$$1 .reserve();
        discount$$1 = new Discount();
        identityMap$$1 .put(identity$$0, discount$$1);
        discount$$1 .amount = ((double) parcel$$1 .readDouble());
        discount$$1 .description = parcel$$1 .readString();
        // Maps the parcel's own id to the finished instance so later references to it resolve.
        identityMap$$1 .put(int$$0, discount$$1);
        return discount$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        // A fresh tracker per call means sharing only applies within this one write.
        write(discount$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    public static void write(Discount discount$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$2) {
        // getKey gives -1 for an unseen instance; writing one Discount twice with the same tracker
        // gives a full record, then just its id.
        int int$$2 = identityMap$$2 .getKey(discount$$2);
        if (int$$2 != (-1)) {
            parcel$$4 .writeInt(int$$2);
        } else {
            parcel$$4 .writeInt(identityMap$$2 .put(discount$$2));
            parcel$$4 .writeDouble(((double) discount$$2 .amount));
            parcel$$4 .writeString(discount$$2 .description);
        }
    }

    public Discount getParcel() {
        return discount$$0;
    }

}
