/*
 * Wraps an OrderChoice for Android Parcel transport using Parceler's identity tracking.
 * writeToParcel and CREATOR.createFromParcel each use a fresh IdentityCollection.
 * OrderProduct$$Parcelable instead calls the static write and read for each choice with its own
 * shared collection. The record is an identity int followed by quantity, name and optionId, and
 * read consumes these in the same order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderChoice$$Parcelable
    implements Parcelable, ParcelWrapper<OrderChoice>
{

    private OrderChoice orderChoice$$0;
    public final static Parcelable.Creator<OrderChoice$$Parcelable> CREATOR = new Creator<OrderChoice$$Parcelable>() {


        public OrderChoice$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OrderChoice$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public OrderChoice$$Parcelable[] newArray(int size) {
            return new OrderChoice$$Parcelable[size] ;
        }

    }
    ;

    public OrderChoice$$Parcelable(OrderChoice orderChoice$$2) {
        orderChoice$$0 = orderChoice$$2;
    }

    @SuppressWarnings("unchecked")
    public static OrderChoice read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        OrderChoice orderChoice$$1;
        // A key already present means this choice was written earlier in the parcel and is
        // returned as that same instance. A key that is only reserved means an object is still
        // being built, and reading stops with an exception.
        int int$$0 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderChoice) identityMap$$1 .get(int$$0));
        }
        // Reserving a key and storing the new object under it happens before the fields are read.
        int identity$$0 = identityMap$$1 .reserve();
        orderChoice$$1 = new OrderChoice();
        identityMap$$1 .put(identity$$0, orderChoice$$1);
        orderChoice$$1 .quantity = parcel$$1 .readInt();
        orderChoice$$1 .name = parcel$$1 .readString();
        // optionId is a long on both sides, so it is written and read with writeLong and readLong,
        // keeping the record's byte layout aligned.
        orderChoice$$1 .optionId = parcel$$1 .readLong();
        identityMap$$1 .put(int$$0, orderChoice$$1);
        return orderChoice$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        write(orderChoice$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    public static void write(OrderChoice orderChoice$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$2) {
        // getKey returns -1 for an unseen instance; put then assigns it a new key, which is
        // written ahead of its fields.
        int int$$2 = identityMap$$2 .getKey(orderChoice$$2);
        if (int$$2 != (-1)) {
            parcel$$4 .writeInt(int$$2);
        } else {
            parcel$$4 .writeInt(identityMap$$2 .put(orderChoice$$2));
            parcel$$4 .writeInt(orderChoice$$2 .quantity);
            parcel$$4 .writeString(orderChoice$$2 .name);
            parcel$$4 .writeLong(orderChoice$$2 .optionId);
        }
    }

    public OrderChoice getParcel() {
        return orderChoice$$0;
    }

}
