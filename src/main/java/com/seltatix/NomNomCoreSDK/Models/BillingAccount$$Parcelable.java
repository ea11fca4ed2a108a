/*
 * Writes a BillingAccount into an Android Parcel and rebuilds it from a flat sequence: identity
 * key, account id as a long, balance as a double, then five strings. The IdentityCollection passed
 * into write and read lets one account referenced from several places, such as a BillingScheme's
 * array, be stored once and come back as one shared instance. Read order must mirror write order
 * field by field, or every later value is misread.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class BillingAccount$$Parcelable implements Parcelable, ParcelWrapper<BillingAccount>
{

    private BillingAccount billingAccount$$0;

    public static final Parcelable.Creator<BillingAccount$$Parcelable> CREATOR = new Parcelable.Creator<BillingAccount$$Parcelable>()
    {
        @Override
        public BillingAccount$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            return new BillingAccount$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public BillingAccount$$Parcelable[] newArray(int size)
        {
            return new BillingAccount$$Parcelable[size];
        }

    };

    public BillingAccount$$Parcelable(BillingAccount billingAccount$$2)
    {
        billingAccount$$0 = billingAccount$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {
        // A new IdentityCollection per top-level write restarts key numbering, matching the fresh
        // collection that createFromParcel uses.
        write(billingAccount$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(BillingAccount billingAccount$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        int identity$$0 = identityMap$$0.getKey(billingAccount$$1);
        if (identity$$0 != -1)
        {
             parcel$$2.writeInt(identity$$0);
        }
        else
        {
            parcel$$2.writeInt(identityMap$$0.put(billingAccount$$1));
            parcel$$2.writeLong(billingAccount$$1.accountId);
            parcel$$2.writeDouble(billingAccount$$1.balance);
            parcel$$2.writeString(billingAccount$$1.accountType);
            parcel$$2.writeString(billingAccount$$1.cardType);
            parcel$$2.writeString(billingAccount$$1.description);
            parcel$$2.writeString(billingAccount$$1.expiration);
            parcel$$2.writeString(billingAccount$$1.cardSuffix);
        }
    }

    public static BillingAccount read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        int id$$1 = parcel$$3.readInt();
        // A known key that is still reserved means the object is referenced while it is still
        // being built; this case stops with an exception instead of returning a half-filled
        // instance.
        if (identityMap$$1.containsKey(id$$1))
        {
            if (identityMap$$1.isReserved(id$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((BillingAccount) identityMap$$1.get(id$$1));
        }
        else
        {
            // The blank account is registered before its fields are read; only after all seven
            // values are consumed is it stored under the key from the parcel.
            int reservation$$0 = identityMap$$1.reserve();
            BillingAccount billingAccount$$3 = new BillingAccount();
            identityMap$$1.put(reservation$$0, billingAccount$$3);
            billingAccount$$3.accountId = parcel$$3.readLong();
            billingAccount$$3.balance = parcel$$3.readDouble();
            billingAccount$$3.accountType = parcel$$3.readString();
            billingAccount$$3.cardType = parcel$$3.readString();
            billingAccount$$3.description = parcel$$3.readString();
            billingAccount$$3.expiration = parcel$$3.readString();
            billingAccount$$3.cardSuffix = parcel$$3.readString();
            identityMap$$1.put(id$$1, billingAccount$$3);
            return billingAccount$$3;
        }
    }

    @Override
    public int describeContents()
    {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public BillingAccount getParcel()
    {
        return billingAccount$$0;
    }

}
