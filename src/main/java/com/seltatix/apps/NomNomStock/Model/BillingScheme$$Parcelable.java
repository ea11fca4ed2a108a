/*
 * Carries a BillingScheme through an Android Parcel, writing its id, name, verification flag,
 * account array and type in a fixed order and reading them back in that order. Each account is
 * passed to BillingAccount$$Parcelable with the same IdentityCollection, so an account that
 * appears twice is written once and rebuilt as one shared instance. A fresh collection is created
 * for each writeToParcel and each createFromParcel.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingScheme$$Parcelable
    implements Parcelable, ParcelWrapper<BillingScheme>
{

    private BillingScheme billingScheme$$0;
    public final static Parcelable.Creator<BillingScheme$$Parcelable> CREATOR = new Creator<BillingScheme$$Parcelable>() {


        public BillingScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingScheme$$Parcelable(BillingScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public BillingScheme$$Parcelable[] newArray(int size) {
            return new BillingScheme$$Parcelable[size] ;
        }

    }
    ;

    public BillingScheme$$Parcelable(BillingScheme billingScheme$$2) {
        billingScheme$$0 = billingScheme$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(billingScheme$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits only the key when this scheme was already written. Otherwise it emits a new key and
     * then the fields, whose order must match read.
     */
    public static void write(BillingScheme billingScheme$$1, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(billingScheme$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityTracker.put(billingScheme$$1));
            parcel.writeInt(billingScheme$$1.billingSchemeId);
            parcel.writeString(billingScheme$$1.name);
            // The boolean travels as an int, 1 for true and 0 for false. read treats only 1 as
            // true.
            parcel.writeInt(billingScheme$$1.supportsfulladdressverification ? 1 : 0);
            // A null accounts array is written as count -1 and an empty one as 0. For example, two
            // accounts write 2, followed by each account's own key and fields.
            if (billingScheme$$1.accounts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(billingScheme$$1.accounts.length);
                for (BillingAccount billingAccount : billingScheme$$1.accounts) {
                    BillingAccount$$Parcelable.write(billingAccount, parcel, flags, identityTracker);
                }
            }
            // type comes after the accounts, so read must consume the whole array before it
            // reaches type.
            parcel.writeString(billingScheme$$1.type);
        }
    }

    public BillingScheme getParcel() {
        return billingScheme$$0;
    }

    public static BillingScheme read(Parcel parcel, IdentityCollection identityTracker) {
        BillingScheme billingScheme$$6;
        int identity = parcel.readInt();
        // An unknown key builds a new scheme and reads its fields in the order write put them.
        if (!identityTracker.containsKey(identity)) {
            int reservation = identityTracker.reserve();
            BillingScheme billingScheme$$6_ = new BillingScheme();
            identityTracker.put(reservation, billingScheme$$6_);
            billingScheme$$6_.billingSchemeId = parcel.readInt();
            billingScheme$$6_.name = parcel.readString();
            billingScheme$$6_.supportsfulladdressverification = (parcel.readInt() == 1);
            BillingAccount[] alternates = null;
            int alternates_J = parcel.readInt();
            // Any negative count restores null. A scheme written without an accounts array
            // therefore reads back with accounts null.
            if (alternates_J < 0) {
                alternates = null;
            } else {
                alternates = new BillingAccount[alternates_J];
                int i0 = 0;
                while (i0 < alternates_J) {
                    BillingAccount billingAccount = BillingAccount$$Parcelable.read(parcel, identityTracker);
                    alternates[i0] = billingAccount;
                    i0 = i0 + 1;
                }
            }
            billingScheme$$6_.accounts = alternates;
            billingScheme$$6_.type = parcel.readString();
            billingScheme$$6 = billingScheme$$6_;
            identityTracker.put(identity, billingScheme$$6_);
        } else if (identityTracker.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }else{
            // A known key yields the scheme already rebuilt earlier in this parcel.
            billingScheme$$6 = (BillingScheme) identityTracker.get(identity);
        }
        return billingScheme$$6;
    }

}
