/*
 * Converts a BasketTransfer to and from an Android Parcel so it can pass between components. The
 * static write and read methods do the work and share one IdentityCollection. An instance reached
 * twice in one parcel is therefore written once and later referred to by its key. The nested
 * Basket goes to Basket$$Parcelable with that same collection. read must consume values in exactly
 * the order write emits them: identity key, basket, then the length-prefixed string array.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.apps.NomNomStock.Model.Basket;
import com.seltatix.apps.NomNomStock.Model.Basket$$Parcelable;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable implements Parcelable, ParcelWrapper<BasketTransfer>
{

    /**
     * The wrapped instance; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private BasketTransfer basketTransfer$$0;

    public static final Parcelable.Creator<BasketTransfer$$Parcelable> CREATOR = new Parcelable.Creator<BasketTransfer$$Parcelable>()
    {
        @Override
        public BasketTransfer$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            // Each rebuild starts a fresh IdentityCollection, so instance sharing is resolved only
            // within this one parcel.
            return new BasketTransfer$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public BasketTransfer$$Parcelable[] newArray(int size)
        {
            return new BasketTransfer$$Parcelable[size];
        }

    };

    public BasketTransfer$$Parcelable(BasketTransfer basketTransfer$$2)
    {
        basketTransfer$$0 = basketTransfer$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {
        write(basketTransfer$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(BasketTransfer basketTransfer$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        // A key other than -1 means this instance was already written earlier in the same pass, so
        // only its key is emitted and read returns the earlier object.
        int identity$$0 = identityMap$$0.getKey(basketTransfer$$1);
        if (identity$$0 != -1)
        {
             parcel$$2.writeInt(identity$$0);
        }
        else
        {
            parcel$$2.writeInt(identityMap$$0.put(basketTransfer$$1));
            Basket$$Parcelable.write(basketTransfer$$1.basket, parcel$$2, flags, identityMap$$0);
            if (basketTransfer$$1.itemsNotTransferred == null)
            {
                // -1 marks a null array; read turns any negative length back into null, while a
                // length of 0 yields an empty array.
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(basketTransfer$$1.itemsNotTransferred.length);
                for (int i$$0 = 0; i$$0 < basketTransfer$$1.itemsNotTransferred.length; i$$0++)
                {
                    parcel$$2.writeString(basketTransfer$$1.itemsNotTransferred[i$$0]);
                }

            }
        }
    }

    public static BasketTransfer read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        String[] array;
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(id$$1))
        {
            if (identityMap$$1.isReserved(id$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BasketTransfer) identityMap$$1.get(id$$1));
        }
        else
        {
            int i$$1;
            int temp$$0;
            // The new instance is stored under a reserved slot before the nested basket is read,
            // then under the parcel's key at the end, so later occurrences of that key resolve to
            // this same object.
            int reservation$$0 = identityMap$$1.reserve();
            BasketTransfer basketTransfer$$3 = new BasketTransfer();
            identityMap$$1.put(reservation$$0, basketTransfer$$3);
            basketTransfer$$3.basket = Basket$$Parcelable.read(parcel$$3, identityMap$$1);
            temp$$0 = parcel$$3.readInt();
            if (temp$$0 < 0)
            {
                array = null;
            }
            else
            {
                array = new String[temp$$0];
                for (i$$1 = 0; i$$1 < temp$$0; i$$1++)
                {
                    array[i$$1] = parcel$$3.readString();
                }
            }
            basketTransfer$$3.itemsNotTransferred = array;
            identityMap$$1.put(id$$1, basketTransfer$$3);
            return basketTransfer$$3;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BasketTransfer getParcel()
    {
        return basketTransfer$$0;
    }

}
