/*
 * Wraps an OloBasketFees so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to track instances already handled. writeToParcel and
 * CREATOR.createFromParcel each start with a fresh IdentityCollection and hand off to the static
 * write and read methods. Other wrappers can call those two methods directly and share one
 * collection across a whole object graph. write emits an identity int followed by note, amount and
 * feeDescription, and read must consume them in exactly that order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OloBasketFees$$Parcelable
    implements Parcelable, ParcelWrapper<OloBasketFees>
{

    private OloBasketFees oloBasketFees$$0;
    /**
     * Android calls this creator to rebuild the wrapper, and the fee inside it, from a parcel
     * written by writeToParcel.
     */
    public final static Parcelable.Creator<OloBasketFees$$Parcelable> CREATOR = new Creator<OloBasketFees$$Parcelable>() {


        public OloBasketFees$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OloBasketFees$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public OloBasketFees$$Parcelable[] newArray(int size) {
            return new OloBasketFees$$Parcelable[size] ;
        }

    }
    ;

    public OloBasketFees$$Parcelable(OloBasketFees oloBasketFees$$2) {
        oloBasketFees$$0 = oloBasketFees$$2;
    }

    @SuppressWarnings("unchecked")
    public static OloBasketFees read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        OloBasketFees oloBasketFees$$1;
        // The first int is the identity key that write emitted for this object.
        int int$$0 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OloBasketFees) identityMap$$1 .get(int$$0));
        }
        // The object is stored under the newly reserved key before its fields are read, and under
        // the written key only after all three fields are read.
        int identity$$0 = identityMap$$1 .reserve();
        oloBasketFees$$1 = new OloBasketFees();
        identityMap$$1 .put(identity$$0, oloBasketFees$$1);
        oloBasketFees$$1 .note = parcel$$1 .readString();
        oloBasketFees$$1 .amount = ((double) parcel$$1 .readDouble());
        oloBasketFees$$1 .feeDescription = parcel$$1 .readString();
        identityMap$$1 .put(int$$0, oloBasketFees$$1);
        return oloBasketFees$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        write(oloBasketFees$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    public static void write(OloBasketFees oloBasketFees$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$2) {
        // getKey returns -1 when this instance has not yet been written with this collection. In
        // that case it gets a new key and its fields follow; otherwise only the old key is
        // written, and read hands back the earlier instance.
        int int$$2 = identityMap$$2 .getKey(oloBasketFees$$2);
        if (int$$2 != (-1)) {
            parcel$$4 .writeInt(int$$2);
        } else {
            parcel$$4 .writeInt(identityMap$$2 .put(oloBasketFees$$2));
            parcel$$4 .writeString(oloBasketFees$$2 .note);
            parcel$$4 .writeDouble(((double) oloBasketFees$$2 .amount));
            parcel$$4 .writeString(oloBasketFees$$2 .feeDescription);
        }
    }

    public OloBasketFees getParcel() {
        return oloBasketFees$$0;
    }

}
