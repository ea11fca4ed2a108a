/*
 * Moves a BillingAccount through an Android Parcel by writing its number and string fields in a
 * fixed order and reading them back in that same order. An IdentityCollection shared across nested
 * calls lets an account referenced more than once be written once and restored as one shared
 * instance. BillingScheme$$Parcelable calls write and read for each account in its array.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingAccount$$Parcelable
    implements Parcelable, ParcelWrapper<BillingAccount>
{

    private BillingAccount billingAccount$$0;
    /**
     * createFromParcel starts with a new IdentityCollection, so keys are valid only within a
     * single parcel.
     */
    public final static Parcelable.Creator<BillingAccount$$Parcelable> CREATOR = new Creator<BillingAccount$$Parcelable>() {


        public BillingAccount$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingAccount$$Parcelable(BillingAccount$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BillingAccount$$Parcelable[] newArray(int size) {
            return new BillingAccount$$Parcelable[size] ;
        }

    }
    ;

    public BillingAccount$$Parcelable(BillingAccount billingAccount$$2) {
        billingAccount$$0 = billingAccount$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(billingAccount$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * If getKey finds the account already written, only that key is emitted. Otherwise the key
     * assigned by put is emitted, followed by accountId, balance and the five strings.
     */
    public static void write(BillingAccount billingAccount$$1, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(billingAccount$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(billingAccount$$1));
            // Adding, removing or reordering any of these writes needs the same change in read, or
            // every later field is misread.
            parcel.writeLong(billingAccount$$1.accountId);
            parcel.writeDouble(billingAccount$$1.balance);
            parcel.writeString(billingAccount$$1.accountType);
            parcel.writeString(billingAccount$$1.cardType);
            parcel.writeString(billingAccount$$1.description);
            parcel.writeString(billingAccount$$1.expiration);
            parcel.writeString(billingAccount$$1.cardSuffix);
        }
    }

    public BillingAccount getParcel() {
        return billingAccount$$0;
    }

    public static BillingAccount read(Parcel parcel, IdentityCollection identityTracker) {
        BillingAccount billingAccount$$6;
        int identity = parcel.readInt();
        // A key not yet seen means the account's fields follow in the parcel, so a new instance is
        // created and filled in write order.
        if (!identityTracker.containsKey(identity)) {
            int reservation = identityTracker.reserve();
            BillingAccount billingAccount$$6_ = new BillingAccount();
            identityTracker.put(reservation, billingAccount$$6_);
            billingAccount$$6_.accountId = parcel.readLong();
            billingAccount$$6_.balance = parcel.readDouble();
            billingAccount$$6_.accountType = parcel.readString();
            billingAccount$$6_.cardType = parcel.readString();
            billingAccount$$6_.description = parcel.readString();
            billingAccount$$6_.expiration = parcel.readString();
            billingAccount$$6_.cardSuffix = parcel.readString();
            billingAccount$$6 = billingAccount$$6_;
            identityTracker.put(identity, billingAccount$$6_);
        } else if (identityTracker.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
            // A repeated key returns the instance built earlier in this parcel.
            billingAccount$$6 = (BillingAccount) identityTracker.get(identity);
        }
        return billingAccount$$6;
    }

}
