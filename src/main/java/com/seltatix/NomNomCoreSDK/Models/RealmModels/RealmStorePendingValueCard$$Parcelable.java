/*
 * Lets a RealmStorePendingValueCard travel through an Android Parcel by writing and reading its
 * twelve fields one after another, using InjectionUtil to reach the private fields by name.
 * CREATOR.createFromParcel calls read with a new IdentityCollection, and writeToParcel calls write
 * with its own new one. Within one parcel, each card gets an identity int. A card met a second
 * time is written as that int alone, and read turns the int back into the same instance. read and
 * write must keep the same field order and types, because the parcel holds only bare values with
 * no field names.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStorePendingValueCard$$Parcelable implements Parcelable, ParcelWrapper<RealmStorePendingValueCard> {
    /**
     * Card that getParcel returns and writeToParcel serialises; it is set only through the
     * constructor.
     */
    private RealmStorePendingValueCard card;

    @Override
    public RealmStorePendingValueCard getParcel() {
        return card;
    }

    public static final Parcelable.Creator<RealmStorePendingValueCard$$Parcelable> CREATOR = new Parcelable.Creator<RealmStorePendingValueCard$$Parcelable>() {
        @Override
        public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel means identities never resolve across separate
            // parcels.
            return new RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new RealmStorePendingValueCard$$Parcelable[size];
        }
    };

    public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard card) {
        this.card = card;
    }

    /**
     * Reads one identity int first. If that identity is already known, it returns the stored
     * instance and consumes no field values. Otherwise it builds a new card and reads its twelve
     * values.
     */
    public static RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is reserved but not yet filled means this card is being read again
            // while its own fields are still being built, so reading cannot finish and an
            // exception is thrown.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStorePendingValueCard) identityMap.get(identity);
        }
        // The new card is stored under a reservation before any field is read, and only after all
        // twelve values under the identity from the parcel.
        int reservation = identityMap.reserve();
        RealmStorePendingValueCard card = new RealmStorePendingValueCard();
        identityMap.put(reservation, card);
        // The order here must match write: balanceTimestamp, createdAt, cardPin, cardName,
        // balance, cardId, imageURL, designId, cardNumber, preferred, status, updatedAt.
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "balanceTimestamp", parcel.readLong());
        // Dates go through readSerializable and a cast, so a null written for createdAt comes back
        // as null.
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "createdAt", (Date) parcel.readSerializable());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "cardPin", parcel.readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "cardName", parcel.readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "balance", parcel.readDouble());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "cardId", parcel.readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "imageURL", parcel.readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "designId", parcel.readInt());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "cardNumber", parcel.readString());
        // The boolean travels as an int: 1 gives true and any other value gives false; write emits
        // only 1 or 0.
        boolean preferred = parcel.readInt() == 1;
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "preferred", preferred);
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "status", parcel.readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, card, "updatedAt", (Date) parcel.readSerializable());
        identityMap.put(identity, card);
        return card;
    }

    /**
     * getKey returns -1 when this collection has not yet seen the card. In that case put assigns a
     * new identity, which is written ahead of the fields. A card already seen writes only its
     * identity, and read resolves it through containsKey.
     */
    public static void write(RealmStorePendingValueCard card, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(card);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(card));
            // Primitive fields are fetched boxed by getField and unboxed here before writing.
            parcel.writeLong(InjectionUtil.getField(long.class, RealmStorePendingValueCard.class, card, "balanceTimestamp").longValue());
            parcel.writeSerializable(InjectionUtil.getField(Date.class, RealmStorePendingValueCard.class, card, "createdAt"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "cardPin"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "cardName"));
            parcel.writeDouble(InjectionUtil.getField(double.class, RealmStorePendingValueCard.class, card, "balance").doubleValue());
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "cardId"));
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "imageURL"));
            parcel.writeInt(InjectionUtil.getField(int.class, RealmStorePendingValueCard.class, card, "designId").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "cardNumber"));
            // preferred true is written as 1 and false as 0, matching the check in read.
            parcel.writeInt(InjectionUtil.getField(boolean.class, RealmStorePendingValueCard.class, card, "preferred").booleanValue() ? 1
                    : 0);
            parcel.writeString(InjectionUtil.getField(String.class, RealmStorePendingValueCard.class, card, "status"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, RealmStorePendingValueCard.class, card, "updatedAt"));
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call limits identities to this one parcel.
        write(card, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // Returns 0, so the parcel is marked as holding no special objects such as file
        // descriptors.
        return 0;
    }
}
