/*
 * Copies a RealmStoreValueCardInvite into and out of an Android Parcel, reaching its private
 * fields by name through InjectionUtil. write emits an identity int and six fields in the order
 * amount, invitationType, giftCard, invitationId, invitationDate, status, and read consumes them
 * in that same order. The giftCard field is nested: both directions hand it to
 * RealmStorePendingValueCard$$Parcelable with the same IdentityCollection. Its data therefore sits
 * inline between invitationType and invitationId, and identity numbers are shared across the whole
 * parcel.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable
        implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite> {

    /**
     * The wrapped invite, set only by the constructor and returned unchanged by getParcel.
     */
    private RealmStoreValueCardInvite realmStoreValueCardInvite$$0;

    public static final Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable>() {
        @Override
        public RealmStoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCardInvite$$Parcelable[size];
        }
    };

    public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite realmStoreValueCardInvite) {
        this.realmStoreValueCardInvite$$0 = realmStoreValueCardInvite;
    }

    /**
     * The invite is registered under a reserved key before giftCard is read, so the nested read
     * works against a collection that already counts this invite. Its entry under the parcel's
     * identity is made only after all six fields are set. A key still marked reserved on lookup is
     * reported as ParcelerRuntimeException.
     */
    public static RealmStoreValueCardInvite read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read from this parcel is reused instead of being read again
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStoreValueCardInvite) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        RealmStoreValueCardInvite realmStoreValueCardInvite = new RealmStoreValueCardInvite();
        identityMap.put(reservation, realmStoreValueCardInvite);

        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "amount", parcel.readDouble());
        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationType", parcel.readString());
        // The nested read consumes the gift card's own identity int and fields at this point in
        // the stream and shares identityMap, so a gift card already read from this parcel is
        // reused.
        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "giftCard",
                RealmStorePendingValueCard$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationId", parcel.readInt());
        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationDate", (Date) parcel.readSerializable());
        InjectionUtil.setField(RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "status", parcel.readString());
        identityMap.put(identity, realmStoreValueCardInvite);
        return realmStoreValueCardInvite;
    }

    public static void write(RealmStoreValueCardInvite realmStoreValueCardInvite, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(realmStoreValueCardInvite);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns and returns the identity that read will see as the leading int.
        parcel.writeInt(identityMap.put(realmStoreValueCardInvite));

        parcel.writeDouble((Double) InjectionUtil.getField(double.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "amount"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationType"));
        // The gift card is written in place with the same flags and collection. Moving this call
        // changes the stream layout and requires the same move in read.
        RealmStorePendingValueCard$$Parcelable.write((RealmStorePendingValueCard) InjectionUtil.getField(RealmStorePendingValueCard.class,
                RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "giftCard"), parcel, flags, identityMap);
        parcel.writeInt((Integer) InjectionUtil.getField(int.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "invitationId"));
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite,
                "invitationDate"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCardInvite.class, realmStoreValueCardInvite, "status"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call keeps identity numbers local to this parcel, nested gift card
        // included.
        write(realmStoreValueCardInvite$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public RealmStoreValueCardInvite getParcel() {
        return realmStoreValueCardInvite$$0;
    }
}
