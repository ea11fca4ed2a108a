/*
 * Serializes a BillingScheme into an Android Parcel and back, including its array of
 * BillingAccount objects. Each account is passed to BillingAccount$$Parcelable along with the same
 * IdentityCollection. Because that collection is shared, an account that appears twice is written
 * once and read back as a single instance. Values go out in a fixed order (key, id, name, flag,
 * account count and accounts, type), and read consumes them in the same order. Adding a field
 * therefore means changing both methods at the same position.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BillingScheme$$Parcelable implements Parcelable, ParcelWrapper<BillingScheme>
{

    private BillingScheme billingScheme$$0;

    public static final Parcelable.Creator<BillingScheme$$Parcelable> CREATOR = new Parcelable.Creator<BillingScheme$$Parcelable>()
    {
        @Override
        public BillingScheme$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new BillingScheme$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public BillingScheme$$Parcelable[] newArray(int size)
        {
            return new BillingScheme$$Parcelable[size];
        }

    };

    public BillingScheme$$Parcelable(BillingScheme billingScheme$$2)
    {
        billingScheme$$0 = billingScheme$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {
        write(billingScheme$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(BillingScheme billingScheme$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        int identity$$0 = identityMap$$0.getKey(billingScheme$$1);
        if (identity$$0 != -1)
        {
             parcel$$2.writeInt(identity$$0);
        }
        else
        {
            parcel$$2.writeInt(identityMap$$0.put(billingScheme$$1));
            parcel$$2.writeInt(billingScheme$$1.billingSchemeId);
            parcel$$2.writeString(billingScheme$$1.name);
            // The boolean is stored as the int 1 or 0; read treats only 1 as true.
            parcel$$2.writeInt(!billingScheme$$1.supportsfulladdressverification ? 0 : 1);
            if (billingScheme$$1.accounts == null)
            {
                // A null accounts array is written as length -1 with no elements, while an empty
                // array writes 0, so read can tell the two apart.
                parcel$$2.writeInt(-1);
            }
            else
            {
                parcel$$2.writeInt(billingScheme$$1.accounts.length);
                for (int i$$0 = 0; i$$0 < billingScheme$$1.accounts.length; i$$0++)
                {
                    BillingAccount$$Parcelable.write(billingScheme$$1.accounts[i$$0], parcel$$2, flags, identityMap$$0);
                }
            }
            parcel$$2.writeString(billingScheme$$1.type);
        }
    }

    public static BillingScheme read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(id$$1))
        {
            if (identityMap$$1.isReserved(id$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BillingScheme) identityMap$$1.get(id$$1));
        }
        else
        {
            int reservation$$0 = identityMap$$1.reserve();
            BillingScheme billingScheme$$3 = new BillingScheme();
            // Registering the blank instance before reading any field keeps the identity map in
            // step while nested accounts are read with the same collection.
            identityMap$$1.put(reservation$$0, billingScheme$$3);
            billingScheme$$3.billingSchemeId = parcel$$3.readInt();
            billingScheme$$3.name = parcel$$3.readString();
            billingScheme$$3.supportsfulladdressverification = parcel$$3.readInt() == 1;
            int i$$1;
            int temp$$0;
            BillingAccount[] array$$0;
            temp$$0 = parcel$$3.readInt();
            if (temp$$0 < 0)
            {
                array$$0 = null;
            }
            else
            {
                array$$0 = new BillingAccount[temp$$0];
                for (i$$1 = 0; i$$1 < temp$$0; i$$1++)
                {
                    // Each element carries its own key, so an account already seen in this parcel
                    // comes back as the same object rather than a copy.
                    array$$0[i$$1] = BillingAccount$$Parcelable.read(parcel$$3, identityMap$$1);
                }
            }
            billingScheme$$3.accounts = array$$0;
            billingScheme$$3.type = parcel$$3.readString();
            identityMap$$1.put(id$$1, billingScheme$$3);
            return billingScheme$$3;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public BillingScheme getParcel()
    {
        return billingScheme$$0;
    }

}
