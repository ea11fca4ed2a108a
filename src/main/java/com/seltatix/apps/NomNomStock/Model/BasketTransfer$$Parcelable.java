/*
 * Wraps a BasketTransfer so it can cross an Android Parcel, flattening it in write and rebuilding
 * it in read. Both sides pass one IdentityCollection through every nested call, so an object met
 * twice is written once and later referred to by its integer key, and the reader hands back the
 * same instance. The basket is handed to Basket$$Parcelable with that same tracker. The string
 * array is written as a count followed by its elements.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable
    implements Parcelable, ParcelWrapper<BasketTransfer>
{

    private BasketTransfer basketTransfer$$0;
    /**
     * Each unparcel starts a fresh IdentityCollection, so identity keys only mean something within
     * a single parcel.
     */
    public final static Parcelable.Creator<BasketTransfer$$Parcelable> CREATOR = new Creator<BasketTransfer$$Parcelable>() {


        public BasketTransfer$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketTransfer$$Parcelable(BasketTransfer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BasketTransfer$$Parcelable[] newArray(int size) {
            return new BasketTransfer$$Parcelable[size] ;
        }

    }
    ;

    public BasketTransfer$$Parcelable(BasketTransfer basketTransfer$$2) {
        basketTransfer$$0 = basketTransfer$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(basketTransfer$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either the key of an instance already written, or a new key followed by the fields.
     * The field order here must match read exactly, since the Parcel holds no field names.
     */
    public static void write(BasketTransfer basketTransfer$$1, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(basketTransfer$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(basketTransfer$$1));
            Basket$$Parcelable.write(basketTransfer$$1.basket, parcel, flags, identityTracker);
            // A null array is written as count -1 and an empty one as 0, so read can tell them
            // apart; for example {"a","b"} is written as 2, "a", "b".
            if (basketTransfer$$1.itemsNotTransferred == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(basketTransfer$$1.itemsNotTransferred.length);
                for (String string : basketTransfer$$1.itemsNotTransferred) {
                    parcel.writeString(string);
                }
            }
        }
    }

    public BasketTransfer getParcel() {
        return basketTransfer$$0;
    }

    /**
     * The leading int decides the path. An unseen key builds and fills a new instance, a key that
     * is reserved but not yet filled throws, and a known key returns the instance already built
     * for it.
     */
    public static BasketTransfer read(Parcel parcel, IdentityCollection identityTracker) {
        BasketTransfer basketTransfer$$6;
        int identity = parcel.readInt();
        if (!identityTracker.containsKey(identity)) {
            int reservation = identityTracker.reserve();
            BasketTransfer basketTransfer$$6_ = new BasketTransfer();
            identityTracker.put(reservation, basketTransfer$$6_);
            basketTransfer$$6_.basket = Basket$$Parcelable.read(parcel, identityTracker);
            String[] strings = null;
            int count5 = parcel.readInt();
            // Any negative count restores null, not just -1.
            if (count5 < 0) {
                strings = null;
            } else {
                strings = new String[count5];
                int i0 = 0;
                while (i0 < count5) {
                    String string = parcel.readString();
                    strings[i0] = string;
                    i0 = i0 + 1;
                }
            }
            basketTransfer$$6_.itemsNotTransferred = strings;
            basketTransfer$$6 = basketTransfer$$6_;
            // Stores the instance under the key read from the parcel, so a later repeat of that
            // key resolves to this object instead of reading fields again.
            identityTracker.put(identity, basketTransfer$$6_);
        } else if (identityTracker.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
            basketTransfer$$6 = (BasketTransfer) identityTracker.get(identity);
        }
        return basketTransfer$$6;
    }

}
