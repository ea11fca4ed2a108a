/*
 * Flattens a LoyaltyTransaction into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and pass it to the static write and read. Those
 * methods hand the same map on to the LoyaltyRedemption and StoreValueCard helpers, so an instance
 * met twice in one pass is written once and rebuilt once. The private model fields are reached by
 * name through InjectionUtil reflection, so renaming a field in LoyaltyTransaction breaks this at
 * run time, not at compile time. read must consume values in exactly the order write produced
 * them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyTransaction$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyTransaction> {

    /**
     * Android calls this to rebuild the wrapper. Each call builds its own identity map, so ids in
     * one parcel never resolve against objects from another.
     */
    public static final Creator<LoyaltyTransaction$$Parcelable> CREATOR = new Creator<LoyaltyTransaction$$Parcelable>() {
        @Override
        public LoyaltyTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyTransaction$$Parcelable(LoyaltyTransaction$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyTransaction$$Parcelable[] newArray(int size) {
            return new LoyaltyTransaction$$Parcelable[size];
        }
    };

    /**
     * The wrapped model; getParcel hands it back after unparcelling.
     */
    @SuppressWarnings("unused")
    private LoyaltyTransaction loyaltyTransaction$$0;

    @SuppressWarnings("unused")
    public LoyaltyTransaction$$Parcelable(LoyaltyTransaction loyaltyTransaction$$2) {
        loyaltyTransaction$$0 = loyaltyTransaction$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity map on each top-level write means ids start over every time the wrapper
        // is parcelled.
        write(loyaltyTransaction$$0, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static void write(LoyaltyTransaction loyaltyTransaction$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass; any other value is the id
        // it received earlier.
        int identity = identityMap.getKey(loyaltyTransaction$$1);
        if (identity != -1) {
            // Already written in this pass, so only its id goes out, and read resolves that id to
            // the same object instead of a copy.
            parcel.writeInt(identity);
        } else {
            // put assigns the next id and records the instance before any field is written, so a
            // nested reference back to it writes only the id.
            parcel.writeInt(identityMap.put(loyaltyTransaction$$1));
            // The field order from here down is the wire format: date, title, store number, value,
            // amount, redemption, description, type, flag, card. read pulls the same values in the
            // same order, so any insert or swap must be made in both methods.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "date"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "eventTitle"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "storeNumber"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "eventValue"));
            // Double.TYPE asks InjectionUtil for the primitive double field rather than a boxed
            // Double.
            parcel.writeDouble(InjectionUtil.getField(Double.TYPE, LoyaltyTransaction.class, loyaltyTransaction$$1, "eventAmount"));
            // Nested models write into the same parcel with the same identity map, so a redemption
            // or card referenced twice in one pass collapses to an id.
            LoyaltyRedemption$$Parcelable.write(InjectionUtil.getField(LoyaltyRedemption.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "loyaltyRedemption"), parcel, flags, identityMap);
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "description"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "eventType"));
            // The boolean travels as an int, 1 for true and 0 for false.
            parcel.writeInt(
                    InjectionUtil.getField(Boolean.TYPE, LoyaltyTransaction.class, loyaltyTransaction$$1, "pendingRefresh") ? 1 : 0
            );
            StoreValueCard$$Parcelable.write(InjectionUtil.getField(StoreValueCard.class, LoyaltyTransaction.class, loyaltyTransaction$$1, "card"), parcel, flags, identityMap);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public LoyaltyTransaction getParcel() {
        return loyaltyTransaction$$0;
    }

    /**
     * Rebuilds one LoyaltyTransaction from the current parcel position, or returns the instance
     * already built for the id it reads.
     */
    @SuppressWarnings(value = {"unchecked", "ConstantConditions"})
    public static LoyaltyTransaction read(Parcel parcel, IdentityCollection identityMap) {
        // The first value of each record is the id that write put out.
        int identity = parcel.readInt();
        LoyaltyTransaction loyaltyTransaction4;
        if (identityMap.containsKey(identity)) {
            // isReserved is true between reserve and the put that fills that slot. Meeting such an
            // id here ends the read with an exception rather than returning a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Seen before in this pass, so the earlier instance is reused and shared references
            // stay shared.
            loyaltyTransaction4 = (LoyaltyTransaction) identityMap.get(identity);
        } else {
            // reserve claims a slot. The put below fills it with the empty object before any field
            // is read, so a nested read that meets it finds a registered instance.
            int reservation = identityMap.reserve();
            LoyaltyTransaction loyaltyTransaction = new LoyaltyTransaction();
            identityMap.put(reservation, loyaltyTransaction);
            // The cast matches the Date that write stored with writeSerializable.
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "date", (Date) parcel.readSerializable());
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "eventTitle", parcel.readString());
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "storeNumber", parcel.readString());
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "eventValue", parcel.readString());
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "eventAmount", parcel.readDouble());
            // Nested reads advance the same parcel and share the identity map, so they must sit at
            // the same point in the sequence as their writes.
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "loyaltyRedemption", LoyaltyRedemption$$Parcelable.read(parcel, identityMap));
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "description", parcel.readString());
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "eventType", parcel.readString());
            // Only 1 reads back as true; any other int gives false.
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "pendingRefresh", parcel.readInt() == 1);
            InjectionUtil.setField(LoyaltyTransaction.class, loyaltyTransaction, "card", StoreValueCard$$Parcelable.read(parcel, identityMap));
            LoyaltyTransaction loyaltyTransaction2 = loyaltyTransaction;
            // Records the finished object under the id read from the parcel. loyaltyTransaction2,
            // loyaltyTransaction3 and loyaltyTransaction4 all refer to this same object.
            identityMap.put(identity, loyaltyTransaction2);
            LoyaltyTransaction loyaltyTransaction3 = loyaltyTransaction2;
            loyaltyTransaction4 = loyaltyTransaction3;
        }
        return loyaltyTransaction4;
    }
}
