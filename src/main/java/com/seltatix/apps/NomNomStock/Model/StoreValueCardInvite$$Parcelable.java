/*
 * Writes a StoreValueCardInvite into an Android Parcel and reads it back by accessing its public
 * fields directly, without reflection. The nested gift card is written by
 * StoreValueCard$$Parcelable.write using the same IdentityCollection. A card already written in
 * the same pass is therefore emitted as a back-reference id and restored as the same object. The
 * field order in write and read must match exactly.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private StoreValueCardInvite storeValueCardInvite$$0;

    /**
     * The static CREATOR Android uses to unmarshal; each decode starts with a fresh identity
     * collection.
     */
    public final static Parcelable.Creator<StoreValueCardInvite$$Parcelable> CREATOR = new Creator<StoreValueCardInvite$$Parcelable>() {
        @Override
        public StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCardInvite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new StoreValueCardInvite$$Parcelable[size];
        }
    }
    ;

    public StoreValueCardInvite$$Parcelable(StoreValueCardInvite storeValueCardInvite$$1) {
        storeValueCardInvite$$0 = storeValueCardInvite$$1;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCardInvite$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardInvite storeValueCardInvite$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(storeValueCardInvite$$1);
        // An invite already written in this collection contributes only its id.
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            parcel$$0 .writeInt(identityMap$$0 .put(storeValueCardInvite$$1));
            parcel$$0 .writeDouble(storeValueCardInvite$$1 .amount);
            parcel$$0 .writeString(storeValueCardInvite$$1 .invitationType);
            parcel$$0 .writeString(storeValueCardInvite$$1 .claimToken);
            // Uses the same identity map as the invite, so the card's identity int and any fields
            // are interleaved into this stream at exactly this position.
            StoreValueCard$$Parcelable.write(storeValueCardInvite$$1 .giftCard, parcel$$0 , flags , identityMap$$0 );
            parcel$$0 .writeInt(storeValueCardInvite$$1 .invitationId);
            // The Date is written through Java serialization.
            parcel$$0 .writeSerializable(storeValueCardInvite$$1 .invitationDate);
            parcel$$0 .writeString(storeValueCardInvite$$1 .status);
        }
    }

    public static StoreValueCardInvite read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            // A reserved id means this invite is still being built, which is a cycle, so decoding
            // stops.
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StoreValueCardInvite) identityMap$$0 .get(identity$$0));
            }
        } else {
            // A placeholder is reserved before the fields are read, so a nested read that reaches
            // this invite again is detected.
            int identity$$1 = identityMap$$0 .reserve();
            StoreValueCardInvite storeValueCardInvite$$1 = new StoreValueCardInvite();
            identityMap$$0 .put(identity$$1, storeValueCardInvite$$1);
            storeValueCardInvite$$1 .amount = parcel$$0 .readDouble();
            storeValueCardInvite$$1 .invitationType = parcel$$0 .readString();
            storeValueCardInvite$$1 .claimToken = parcel$$0 .readString();
            // Must be read at the same position it was written, between claimToken and
            // invitationId.
            storeValueCardInvite$$1 .giftCard = StoreValueCard$$Parcelable.read(parcel$$0 , identityMap$$0 );
            storeValueCardInvite$$1 .invitationId = parcel$$0 .readInt();
            storeValueCardInvite$$1 .invitationDate = ((Date) parcel$$0 .readSerializable());
            storeValueCardInvite$$1 .status = parcel$$0 .readString();
            // Registers the invite under the id from the parcel so later back-references return
            // this object.
            identityMap$$0 .put(identity$$0 , storeValueCardInvite$$1);
            return storeValueCardInvite$$1;
        }
    }

    @Override
    public StoreValueCardInvite getParcel() {
        return storeValueCardInvite$$0;
    }

}
