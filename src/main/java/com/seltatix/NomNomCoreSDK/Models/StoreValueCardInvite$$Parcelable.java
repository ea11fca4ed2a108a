/*
 * Converts a StoreValueCardInvite, including its nested gift card, to and from an Android Parcel
 * with the Parceler library. Unlike the card wrapper, it reads and writes the public fields
 * directly. write and read share one IdentityCollection with StoreValueCard$$Parcelable, so the
 * nested card uses the same key space. A card instance referenced more than once in the same
 * parcel is therefore written once and restored as one object. Field order in write and read must
 * match.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable implements Parcelable, ParcelWrapper<StoreValueCardInvite> {

    private StoreValueCardInvite storeValueCardInvite;

    public StoreValueCardInvite$$Parcelable(StoreValueCardInvite storeValueCardInvite) {
        this.storeValueCardInvite = storeValueCardInvite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(storeValueCardInvite, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardInvite storeValueCardInvite, Parcel parcel, int flags, IdentityCollection identityCache) {
        int identity = identityCache.getKey(storeValueCardInvite);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The invite takes its key before the nested card is written, so the card always gets
            // a later key.
            parcel.writeInt(identityCache.put(storeValueCardInvite));
            parcel.writeDouble(storeValueCardInvite.amount);
            parcel.writeString(storeValueCardInvite.invitationType);
            parcel.writeString(storeValueCardInvite.claimToken);
            // The nested card is written in place between claimToken and invitationId with the
            // same cache, so its key and fields sit in the middle of the invite's fields.
            StoreValueCard$$Parcelable.write(storeValueCardInvite.giftCard, parcel, flags, identityCache);
            parcel.writeInt(storeValueCardInvite.invitationId);
            parcel.writeSerializable(storeValueCardInvite.invitationDate);
            parcel.writeString(storeValueCardInvite.status);
        }
    }

    public static StoreValueCardInvite read(Parcel parcel, IdentityCollection identityCache) {
        int identity = parcel.readInt();
        if (identityCache.containsKey(identity)) {
            if (identityCache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCardInvite) identityCache.get(identity);
        } else {
            int reservedIdentity = identityCache.reserve();
            StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
            // Registering the empty invite before any field, including the nested card, is read
            // lets a back reference to it be caught as a loop.
            identityCache.put(reservedIdentity, storeValueCardInvite);
            storeValueCardInvite.amount = parcel.readDouble();
            storeValueCardInvite.invitationType = parcel.readString();
            storeValueCardInvite.claimToken = parcel.readString();
            // Reads the card at the position where write put it, with the shared cache, so a
            // repeated key resolves to the card built earlier.
            storeValueCardInvite.giftCard = StoreValueCard$$Parcelable.read(parcel, identityCache);
            storeValueCardInvite.invitationId = parcel.readInt();
            storeValueCardInvite.invitationDate = (Date) parcel.readSerializable();
            storeValueCardInvite.status = parcel.readString();
            identityCache.put(identity, storeValueCardInvite);
            return storeValueCardInvite;
        }
    }

    public static final Creator<StoreValueCardInvite$$Parcelable> CREATOR = new Creator<StoreValueCardInvite$$Parcelable>() {
        @Override
        public StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCardInvite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new StoreValueCardInvite$$Parcelable[size];
        }
    };

    @Override
    public StoreValueCardInvite getParcel() {
        return storeValueCardInvite;
    }

}
