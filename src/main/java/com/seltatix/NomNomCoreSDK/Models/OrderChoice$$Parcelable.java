/*
 * Writes an OrderChoice into an Android Parcel and reads it back through its public quantity and
 * name fields. Each top-level write or unparcel starts its own IdentityCollection. The static
 * write and read use it to send a choice already handled in the pass as an id only. read must take
 * the quantity before the name, as write did.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class OrderChoice$$Parcelable implements Parcelable, ParcelWrapper<OrderChoice> {

    /**
     * A new identity map per unparcel keeps ids local to one parcel.
     */
    public static final Creator<OrderChoice$$Parcelable> CREATOR = new Creator<OrderChoice$$Parcelable>() {
        @Override
        public OrderChoice$$Parcelable createFromParcel(Parcel parcel) {
            return new OrderChoice$$Parcelable(OrderChoice$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OrderChoice$$Parcelable[] newArray(int size) {
            return new OrderChoice$$Parcelable[size];
        }
    };

    /**
     * The wrapped choice; getParcel returns it.
     */
    @SuppressWarnings("unused")
    private OrderChoice orderChoice$$0;

    @SuppressWarnings("unused")
    public OrderChoice$$Parcelable(OrderChoice orderChoice$$2) {
        orderChoice$$0 = orderChoice$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(orderChoice$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(OrderChoice orderChoice$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this choice has not been written yet in this pass.
        int identity = identityMap.getKey(orderChoice$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The choice is registered and its id written before its fields, so a repeat reference
            // in the same pass writes only the id.
            parcel.writeInt(identityMap.put(orderChoice$$1));
            // Quantity, then name, is the wire order that read mirrors.
            parcel.writeInt(orderChoice$$1.quantity);
            parcel.writeString(orderChoice$$1.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OrderChoice getParcel() {
        return orderChoice$$0;
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static OrderChoice read(Parcel parcel, IdentityCollection identityMap) {
        // The first value is the id from write.
        int identity = parcel.readInt();
        OrderChoice orderChoice4;
        if (identityMap.containsKey(identity)) {
            // A reserved id means the choice is still being built, so the read ends with an
            // exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            orderChoice4 = (OrderChoice) identityMap.get(identity);
        } else {
            // The reserved slot holds the empty choice before its fields are read.
            int reservation = identityMap.reserve();
            OrderChoice orderChoice = new OrderChoice();
            identityMap.put(reservation, orderChoice);
            orderChoice.quantity = parcel.readInt();
            orderChoice.name = parcel.readString();
            OrderChoice orderChoice2 = orderChoice;
            // Stores the finished choice under the parcel id. orderChoice2, orderChoice3 and
            // orderChoice4 all refer to this same object.
            identityMap.put(identity, orderChoice2);
            OrderChoice orderChoice3 = orderChoice2;
            orderChoice4 = orderChoice3;
        }
        return orderChoice4;
    }
}
