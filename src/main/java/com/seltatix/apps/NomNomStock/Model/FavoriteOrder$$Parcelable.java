/*
 * Carries a FavoriteOrder through an Android Parcel with the Parceler library: write stores the
 * name, product list, vendor id, two flags, favorite id, store and vendor name in a fixed order,
 * and read rebuilds them in that same order. Nested products and the store go through
 * OrderProduct$$Parcelable and Store$$Parcelable with the same IdentityCollection, so an instance
 * referenced twice in one tree comes back as one shared object.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class FavoriteOrder$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.FavoriteOrder wrappedOrder;
    public final static Creator<FavoriteOrder$$Parcelable> CREATOR = new Creator<FavoriteOrder$$Parcelable>() {


        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per top-level read keeps identity keys scoped to one
            // Parcel.
            return new FavoriteOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public FavoriteOrder$$Parcelable[] newArray(int size) {
            return new FavoriteOrder$$Parcelable[size] ;
        }

    }
    ;

    public FavoriteOrder$$Parcelable(com.seltatix.apps.NomNomStock.Model.FavoriteOrder favoriteOrder) {
        wrappedOrder = favoriteOrder;
    }

    @SuppressWarnings("unchecked")
    public static com.seltatix.apps.NomNomStock.Model.FavoriteOrder read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // Seeing the identity again returns the already-built object; if it is still reserved, the
        // object is mid-construction higher up, so the read stops with an exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.apps.NomNomStock.Model.FavoriteOrder)identityMap .get(identity));
        }
        // Registering the empty result under a reservation before reading the products and store
        // lets those nested reads resolve back-references to this order.
        int reservation = identityMap .reserve();
        com.seltatix.apps.NomNomStock.Model.FavoriteOrder result;
        result = new com.seltatix.apps.NomNomStock.Model.FavoriteOrder();
        identityMap .put(reservation, result);
        String name;
        name = parcel .readString();
        result .name = name;
        int productCount;
        productCount = parcel .readInt();
        List<OrderProduct> products;
        // A negative count restores a null list; write puts -1 for null and otherwise the size, so
        // a count of 3 means three OrderProduct records follow.
        products = ((productCount < 0)?null:new ArrayList<OrderProduct>(productCount));
        for (int index = 0; (index < productCount); index ++) {
            OrderProduct orderProduct;
            orderProduct = com.seltatix.apps.NomNomStock.Model.OrderProduct$$Parcelable.read(parcel, identityMap);
            products .add(orderProduct);
        }
        result .orderProducts = products ;
        int vendorId;
        vendorId = parcel .readInt();
        result .vendorId = vendorId;
        // Booleans travel as ints: exactly 1 is true and any other value is false, matching the
        // 1/0 written by write.
        result .online = (parcel .readInt() == 1);
        result .disabled = (parcel .readInt() == 1);
        int favoriteOrderId;
        favoriteOrderId = parcel .readInt();
        result .favoriteOrderId = favoriteOrderId;
        Store store;
        store = com.seltatix.apps.NomNomStock.Model.Store$$Parcelable.read(parcel, identityMap);
        result .store = store;
        String vendorName;
        vendorName = parcel .readString();
        result .vendorName = vendorName;
        com.seltatix.apps.NomNomStock.Model.FavoriteOrder completed;
        completed =     result;
        // Stored again under the identity read from the Parcel, so later references with that key
        // return this instance.
        identityMap .put(identity, completed);
        return result;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedOrder, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(com.seltatix.apps.NomNomStock.Model.FavoriteOrder favoriteOrder, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingKey;
        existingKey = identityMap .getKey(favoriteOrder);
        // -1 means not yet written; otherwise the key alone is enough for read to return the
        // shared instance.
        if (existingKey != -1) {
            parcel .writeInt(existingKey);
            return;
        }
        int key;
        key = identityMap .put(favoriteOrder);
        parcel .writeInt(key);
        parcel .writeString(favoriteOrder .name);
        if (favoriteOrder .orderProducts == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(favoriteOrder .orderProducts.size());
            for (OrderProduct orderProduct : favoriteOrder .orderProducts) {
                // Passing the same identityMap keeps keys consistent across the whole object tree.
                com.seltatix.apps.NomNomStock.Model.OrderProduct$$Parcelable.write(orderProduct, parcel, flags, identityMap);
            }
        }
        parcel .writeInt(favoriteOrder .vendorId);
        parcel .writeInt((favoriteOrder .online? 1 : 0));
        parcel .writeInt((favoriteOrder .disabled? 1 : 0));
        parcel .writeInt(favoriteOrder .favoriteOrderId);
        com.seltatix.apps.NomNomStock.Model.Store$$Parcelable.write(favoriteOrder .store, parcel, flags, identityMap);
        parcel .writeString(favoriteOrder .vendorName);
    }

    public int describeContents() {
        return 0;
    }

    public com.seltatix.apps.NomNomStock.Model.FavoriteOrder getParcel() {
        return wrappedOrder;
    }


}
