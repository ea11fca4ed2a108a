/*
 * Wraps an OrderProduct for Android Parcel transport and writes each of its choices through
 * OrderChoice$$Parcelable. All of them share one IdentityCollection, so a choice repeated in the
 * list is written once and read back as one instance. After the identity int the record holds
 * quantity, productId, specialInstructions, name, the choice list and totalCost. Because name is
 * private in OrderProduct, it is read and written reflectively through InjectionUtil, while the
 * other fields are set directly.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OrderProduct$$Parcelable
    implements Parcelable, ParcelWrapper<OrderProduct>
{

    private OrderProduct orderProduct$$0;
    public final static Parcelable.Creator<OrderProduct$$Parcelable> CREATOR = new Creator<OrderProduct$$Parcelable>() {


        public OrderProduct$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new OrderProduct$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public OrderProduct$$Parcelable[] newArray(int size) {
            return new OrderProduct$$Parcelable[size] ;
        }

    }
    ;

    public OrderProduct$$Parcelable(OrderProduct orderProduct$$2) {
        orderProduct$$0 = orderProduct$$2;
    }

    @SuppressWarnings("unchecked")
    public static OrderProduct read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        OrderProduct orderProduct$$1;
        // The leading int is the identity key; a key already in the collection is resolved to the
        // earlier instance instead of reading any fields.
        int int$$0 = parcel$$1 .readInt();
        if (identityMap$$1 .containsKey(int$$0)) {
            if (identityMap$$1 .isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((OrderProduct) identityMap$$1 .get(int$$0));
        }
        int identity$$0 = identityMap$$1 .reserve();
        orderProduct$$1 = new OrderProduct();
        identityMap$$1 .put(identity$$0, orderProduct$$1);
        orderProduct$$1 .quantity = parcel$$1 .readInt();
        orderProduct$$1 .productId = parcel$$1 .readLong();
        orderProduct$$1 .specialInstructions = parcel$$1 .readString();
        // name is private with no matching direct access here, so it is set by field name through
        // InjectionUtil. Renaming the field would break this lookup.
        InjectionUtil.setField(OrderProduct.class, orderProduct$$1, "name", parcel$$1 .readString());
        // A size of -1 means the choices list was null when written. For example, a product with
        // two choices writes 2 followed by two choice records.
        int size$$0 = parcel$$1 .readInt();
        List<OrderChoice> list$$0;
        if (size$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<OrderChoice>(size$$0);
            for (int index$$0 = 0; index$$0 < size$$0; index$$0 ++) {
                // Each choice is read with the same identity map, so a choice written only as a
                // key resolves to the instance already read.
                list$$0 .add(OrderChoice$$Parcelable.read(parcel$$1, identityMap$$1));
            }
        }
        orderProduct$$1 .choices = list$$0;
        // totalCost comes after the list in the stream, so it can only be read once every choice
        // record has been consumed.
        orderProduct$$1 .totalCost = ((double) parcel$$1 .readDouble());
        identityMap$$1 .put(int$$0, orderProduct$$1);
        return orderProduct$$1;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel$$3, int flags$$0) {
        write(orderProduct$$0, parcel$$3, flags$$0, new IdentityCollection());
    }

    public static void write(OrderProduct orderProduct$$2, Parcel parcel$$4, int flags$$1, IdentityCollection identityMap$$2) {
        // An instance already written with this collection is emitted as its key alone, and read
        // returns the same object for it.
        int int$$2 = identityMap$$2 .getKey(orderProduct$$2);
        if (int$$2 != (-1)) {
            parcel$$4 .writeInt(int$$2);
        } else {
            parcel$$4 .writeInt(identityMap$$2 .put(orderProduct$$2));
            parcel$$4 .writeInt(orderProduct$$2 .quantity);
            parcel$$4 .writeLong(orderProduct$$2 .productId);
            parcel$$4 .writeString(orderProduct$$2 .specialInstructions);
            // name is fetched by reflection, mirroring the setField call in read.
            parcel$$4 .writeString(InjectionUtil.getField(String.class, OrderProduct.class, orderProduct$$2, "name"));

            if (orderProduct$$2 .choices == null) {
                parcel$$4 .writeInt((-1));
            } else {
                parcel$$4 .writeInt(orderProduct$$2 .choices.size());
                for (OrderChoice orderChoice$$1 : orderProduct$$2 .choices) {
                    OrderChoice$$Parcelable.write(orderChoice$$1, parcel$$4, flags$$1, identityMap$$2);
                }
            }
            parcel$$4 .writeDouble(((double) orderProduct$$2 .totalCost));
        }
    }

    public OrderProduct getParcel() {
        return orderProduct$$0;
    }

}
