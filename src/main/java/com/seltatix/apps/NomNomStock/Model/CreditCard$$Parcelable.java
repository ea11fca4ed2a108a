/*
 * Copies a CreditCard into an Android Parcel and rebuilds it from one. Writing and reading share
 * an IdentityCollection, which gives each instance an int identity. The first time an instance is
 * met, its identity is written, followed by all of its fields. Later meetings write only the
 * identity, and reading turns that back into the same object. The field order in write and read
 * must match exactly. The order differs from the declaration order in CreditCard, so a new field
 * has to go into both methods at the same position.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Writes and reads CreditCard through an Android Parcel by reaching its private fields by name
 * through InjectionUtil.
 */
public class CreditCard$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * The wrapped card: writeToParcel writes it and getParcel hands it back; it is whatever the
     * constructor received, possibly a card built by read.
     */
    private CreditCard creditCard;
    /**
     * Android calls this to rebuild the wrapper. Each call starts a fresh IdentityCollection, so
     * identities only have meaning inside one parcel.
     */
    public final static Parcelable.Creator<CreditCard$$Parcelable> CREATOR = new Parcelable.Creator<CreditCard$$Parcelable>() {


        public CreditCard$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditCard$$Parcelable(CreditCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public CreditCard$$Parcelable[] newArray(int size) {
            return new CreditCard$$Parcelable[size] ;
        }

    }
    ;

    public CreditCard$$Parcelable(CreditCard card) {
        creditCard = card;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A new tracker per top-level write matches the fresh tracker that CREATOR uses on the reading
     * side. The flags are passed on, but write never reads them.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(creditCard, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet in the tracker. Any other value means the card was
     * already written, so only its identity goes out and the reader resolves it to the earlier
     * object.
     */
    public static void write(CreditCard creditCard, Parcel parcel, int flags, IdentityCollection parcelIdentityTracker) {
        int identity = parcelIdentityTracker.getKey(creditCard);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            // put registers the card and returns its new identity, which is written first so read
            // can look it up or reserve it before reading any fields.
            parcel.writeInt(parcelIdentityTracker.put(creditCard));
            // The field names are strings here, so renaming a field in CreditCard without changing
            // it here breaks writing and reading at run time.
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "zip")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "lastName")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "country")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "cvv")));
            // getField returns the boxed value; the cast unboxes it for writeDouble, writeLong and
            // writeInt, as with the long and int fields below.
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, CreditCard.class, creditCard, "amount"));
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, CreditCard.class, creditCard, "expirymonth"));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "address2")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "city")));
            parcel.writeLong((Long) InjectionUtil.getField(long.class, CreditCard.class, creditCard, "billingschemeid"));
            parcel.writeString((String) InjectionUtil.getField(String.class,CreditCard.class,  creditCard, "address1"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, creditCard, "cardType"));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, creditCard, "description"));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "cardSuffix")));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "token")));
            parcel.writeLong((Long) InjectionUtil.getField(long.class, CreditCard.class, creditCard, "accountId"));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "firstName")));
            // Booleans travel as ints, 1 for true and 0 for false, because this code has no
            // boolean write; read turns them back with ==1.
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, CreditCard.class, creditCard, "saveOnFile"))?1:0);
            parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, CreditCard.class, creditCard, "isSelected"))?1:0);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, CreditCard.class, creditCard, "expiryyear"));
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, CreditCard.class, creditCard, "tip"));
            parcel.writeString(((String) InjectionUtil.getField(String.class, CreditCard.class,  creditCard, "state")));
            parcel.writeString((String) InjectionUtil.getField(String.class, CreditCard.class, creditCard, "cardNumber"));

        }
    }

    /**
     * Returns the card for the next identity in the parcel. It returns an already known instance,
     * or it builds a new one by reading fields in exactly the order write used.
     */
    public static CreditCard read(Parcel parcel, IdentityCollection parcelIdentityTracker) {
        int identity = parcel.readInt();
        if (parcelIdentityTracker.containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so reaching it again
            // means a reference cycle that this construction path cannot resolve.
            if (parcelIdentityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((CreditCard) parcelIdentityTracker.get(identity));
            }
        } else {
            CreditCard card = null;
            // The card is created with the no-arg constructor and placed in a reserved slot before
            // any field is read.
            int index = parcelIdentityTracker.reserve();
            card = new CreditCard();
            parcelIdentityTracker.put(index, card);
            // Each readString, readDouble, readInt or readLong has to match the type and position
            // of the write above, or every later field is read out of step.
            InjectionUtil.setField(CreditCard.class, card, "zip", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "lastName", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "country", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "cvv", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "amount", parcel.readDouble());
            InjectionUtil.setField(CreditCard.class, card, "expirymonth", parcel.readInt());
            InjectionUtil.setField(CreditCard.class, card, "address2", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "city", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "billingschemeid", parcel.readLong());
            InjectionUtil.setField(CreditCard.class, card, "address1", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "cardType", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "description", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "cardSuffix", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "token", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "accountId", parcel.readLong());
            InjectionUtil.setField(CreditCard.class, card, "firstName", parcel.readString());
            // Any value other than 1 becomes false, so the 1/0 encoding from write round-trips
            // exactly.
            InjectionUtil.setField(CreditCard.class, card, "saveOnFile", parcel.readInt()==1);
            InjectionUtil.setField(CreditCard.class, card, "isSelected", parcel.readInt()==1);
            InjectionUtil.setField(CreditCard.class, card, "expiryyear", parcel.readInt());
            InjectionUtil.setField(CreditCard.class, card, "tip", parcel.readDouble());
            InjectionUtil.setField(CreditCard.class, card, "state", parcel.readString());
            InjectionUtil.setField(CreditCard.class, card, "cardNumber", parcel.readString());
            // Stores the card under the identity read from the parcel, so later references
            // carrying that identity resolve to this same instance.
            parcelIdentityTracker.put(identity, card);
            return card;
        }
    }

    public CreditCard getParcel() {
        return creditCard;
    }
}
