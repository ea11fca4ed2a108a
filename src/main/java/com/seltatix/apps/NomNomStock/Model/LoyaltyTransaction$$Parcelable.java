/*
 * Copies a LoyaltyTransaction into an Android Parcel and rebuilds it from one, so it can be passed
 * wherever Android expects a Parcelable. The static write and read methods stream the same fields
 * in the same fixed order. They hand the nested redemption and card objects to those types' own
 * parcelable helpers, passing along the one IdentityCollection that spans the whole object graph.
 * Each object is prefixed by an integer key, so an instance reached twice is written once and read
 * back as one shared object. CREATOR and writeToParcel each start a pass with a fresh tracker.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyTransaction$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Set once by the constructor; writeToParcel streams it and getParcel returns it unchanged.
     */
    private com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction loyaltyTransaction;
    /**
     * Android calls this to recreate the wrapper; createFromParcel starts a fresh
     * IdentityCollection so keys from one parcel never mix with another, then wraps the rebuilt
     * transaction.
     */
    public final static Creator<LoyaltyTransaction$$Parcelable> CREATOR = new Creator<LoyaltyTransaction$$Parcelable>() {


        @Override
        public com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction$$Parcelable(
                    LoyaltyTransaction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract requires.
            return new com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction$$Parcelable[size] ;
        }

    }
    ;

    public LoyaltyTransaction$$Parcelable(com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction loyaltyTransaction) {
        this.loyaltyTransaction = loyaltyTransaction;
    }

    /**
     * Reads one transaction starting at the parcel's current position; values must be consumed in
     * exactly the order write produced them, because a Parcel carries no field names and one
     * mismatch shifts every later read.
     */
    public static com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction read(Parcel parcel, IdentityCollection identityTracker) {
        // The identity key that write emitted before the fields.
        int identity = parcel.readInt();
        // Already read earlier in this parcel: reuse that instance
        if (identityTracker.containsKey(identity)) {
            // A key that is still only reserved has no finished object behind it, so it cannot be
            // returned and reading stops with an exception.
            if (identityTracker.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyTransaction) identityTracker.get(identity);
        }
        // The new object is registered under the reserved slot before any field is read, so a
        // nested redemption or card that refers back to it resolves to this instance instead of
        // recursing.
        int reservation = identityTracker.reserve();
        LoyaltyTransaction transaction = new LoyaltyTransaction();
        identityTracker.put(reservation, transaction);
        // The fields are private, so they are set by reflection
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "date", (Date) parcel.readSerializable());
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventTitle", parcel.readString());
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "storeNumber", parcel.readString());
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventValue", parcel.readString());
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventAmount", parcel.readDouble());
        // The redemption record sits inline at this point in the stream and shares the tracker, so
        // an object seen earlier in the parcel comes back as the same instance.
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "loyaltyRedemption",
                LoyaltyRedemption$$Parcelable.read(parcel, identityTracker));
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "description", parcel.readString());
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "eventType", parcel.readString());
        // Booleans travel as ints: write stores 1 for true and 0 for false, and any value other
        // than 1 reads back as false.
        boolean pendingRefresh = parcel.readInt() == 1;
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "pendingRefresh", pendingRefresh);
        InjectionUtil.setField(LoyaltyTransaction.class, transaction, "card",
                StoreValueCard$$Parcelable.read(parcel, identityTracker));
        // Stores the finished object under the key read from the stream, so later occurrences of
        // that key in this parcel return it.
        identityTracker.put(identity, transaction);
        return transaction;
    }

    /**
     * Writes the identity key, then date, eventTitle, storeNumber, eventValue, eventAmount,
     * redemption, description, eventType, pendingRefresh and card, the exact order read expects;
     * adding or reordering a field means changing both methods identically.
     */
    public static void write(com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction transaction, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey gives -1 for an object not yet written in this pass; any other value means it was
        // already streamed, so only its key is emitted. For example, a card reachable twice has
        // its fields written once, and the second place holds just its key.
        int key = identityTracker.getKey(transaction);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put assigns the object its key, and that key precedes the fields, matching the first
        // readInt in read.
        parcel.writeInt(identityTracker.put(transaction));
        // The Date goes through Java serialization, the counterpart of the readSerializable cast
        // in read.
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, LoyaltyTransaction.class, transaction, "date"));
        parcel.writeString((String) InjectionUtil.getField(String.class, LoyaltyTransaction.class, transaction, "eventTitle"));
        parcel.writeString((String) InjectionUtil.getField(String.class, LoyaltyTransaction.class, transaction, "storeNumber"));
        parcel.writeString((String) InjectionUtil.getField(String.class, LoyaltyTransaction.class, transaction, "eventValue"));
        parcel.writeDouble((Double) InjectionUtil.getField(double.class, LoyaltyTransaction.class, transaction, "eventAmount"));
        LoyaltyRedemption$$Parcelable.write((LoyaltyRedemption) InjectionUtil.getField(LoyaltyRedemption.class,
                LoyaltyTransaction.class, transaction, "loyaltyRedemption"), parcel, flags, identityTracker);
        parcel.writeString((String) InjectionUtil.getField(String.class, LoyaltyTransaction.class, transaction, "description"));
        parcel.writeString((String) InjectionUtil.getField(String.class, LoyaltyTransaction.class, transaction, "eventType"));
        // pendingRefresh is encoded as 1 or 0 to match the == 1 test in read.
        parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, LoyaltyTransaction.class, transaction, "pendingRefresh"))
                .booleanValue() ? 1 : 0);
        StoreValueCard$$Parcelable.write((StoreValueCard) InjectionUtil.getField(StoreValueCard.class,
                LoyaltyTransaction.class, transaction, "card"), parcel, flags, identityTracker);
    }

    @Override
    public int describeContents() {
        // The char zero widens to the int 0, meaning the parcel holds no special content such as
        // file descriptors.
        return'\0' ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new tracker, so keys restart per parcel and line up with
        // the fresh tracker CREATOR uses when reading.
        write(loyaltyTransaction, parcel, flags, new IdentityCollection());
    }

    @Override
    public com.seltatix.apps.NomNomStock.Model.LoyaltyTransaction getParcel() {
        return loyaltyTransaction;
    }

}
