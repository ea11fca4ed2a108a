/*
 * Copies a RealmStoreValueCard into and out of an Android Parcel one field at a time, reaching its
 * private fields by name through InjectionUtil. writeToParcel starts write with a fresh
 * IdentityCollection, and CREATOR.createFromParcel starts read with another, so each parcel has
 * its own identity numbering. write emits an identity int and then thirteen values in a fixed
 * order, and read consumes the same int and values in that same order, so the two lists must be
 * changed together. An object that is already known is written or read as the bare int, so a card
 * that appears twice in one parcel comes back as one shared instance.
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

public class RealmStoreValueCard$$Parcelable
        implements Parcelable, ParcelWrapper<RealmStoreValueCard> {

    /**
     * The wrapped card, set only by the constructor and returned unchanged by getParcel.
     */
    private RealmStoreValueCard realmStoreValueCard$$0;

    public static final Parcelable.Creator<RealmStoreValueCard$$Parcelable> CREATOR = new Parcelable.Creator<RealmStoreValueCard$$Parcelable>() {
        // Decodes a new card from the parcel, using a collection that starts empty, and wraps it.
        @Override
        public RealmStoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStoreValueCard$$Parcelable(RealmStoreValueCard$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmStoreValueCard$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCard$$Parcelable[size];
        }
    };

    public RealmStoreValueCard$$Parcelable(RealmStoreValueCard realmStoreValueCard) {
        this.realmStoreValueCard$$0 = realmStoreValueCard;
    }

    /**
     * The new card is registered under a reserved key before any field is read. It is entered
     * under the parcel's own identity only after all thirteen fields are set. A key that is still
     * marked reserved when it is met again means that an object refers back to one still being
     * built, and that case ends in ParcelerRuntimeException instead of a half-built result.
     */
    public static RealmStoreValueCard read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // an instance already read from this parcel is reused instead of being read again
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStoreValueCard) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        RealmStoreValueCard realmStoreValueCard = new RealmStoreValueCard();
        identityMap.put(reservation, realmStoreValueCard);
        // Fields are named by strings, so renaming a field in RealmStoreValueCard requires the
        // same change here and in write, and the order of these reads must match the order of the
        // writes.
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "cardPin", parcel.readString());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "cardName", parcel.readString());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "balanceTimestamp", parcel.readLong());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "createdAt", (Date) parcel.readSerializable());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "accountId", parcel.readLong());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "balance", parcel.readDouble());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "cardId", parcel.readString());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "imageURL", parcel.readString());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "designId", parcel.readInt());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "cardNumber", parcel.readString());
        // Booleans travel as an int: write sends 1 for true and 0 for false, and only 1 reads back
        // as true.
        boolean preferred = parcel.readInt() == 1;
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "preferred", preferred);
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "status", parcel.readString());
        InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard, "updatedAt", (Date) parcel.readSerializable());
        identityMap.put(identity, realmStoreValueCard);
        return realmStoreValueCard;
    }

    /**
     * getKey gives -1 for a card that this collection has not seen, and in that case put assigns a
     * new identity, which is written before the fields. For example, if the same card is written
     * twice, the first call emits the new key plus thirteen values, and the second emits only that
     * key, which read resolves to the earlier instance.
     */
    public static void write(RealmStoreValueCard realmStoreValueCard, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(realmStoreValueCard);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(realmStoreValueCard));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardPin"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardName"));
        // getField returns boxed values, so each one is cast to Long, Double or Integer and then
        // unboxed by the matching write call.
        Class<Long> longType = long.class;
        parcel.writeLong((Long) InjectionUtil.getField(longType, RealmStoreValueCard.class, realmStoreValueCard, "balanceTimestamp"));
        // Dates go through writeSerializable, and read casts readSerializable back to Date at the
        // same position.
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, RealmStoreValueCard.class, realmStoreValueCard, "createdAt"));
        parcel.writeLong((Long) InjectionUtil.getField(longType, RealmStoreValueCard.class, realmStoreValueCard, "accountId"));
        parcel.writeDouble((Double) InjectionUtil.getField(double.class, RealmStoreValueCard.class, realmStoreValueCard, "balance"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "imageURL"));
        parcel.writeInt((Integer) InjectionUtil.getField(int.class, RealmStoreValueCard.class, realmStoreValueCard, "designId"));
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardNumber"));
        parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, RealmStoreValueCard.class, realmStoreValueCard, "preferred")).booleanValue()
                ? 1 : 0);
        parcel.writeString((String) InjectionUtil.getField(String.class, RealmStoreValueCard.class, realmStoreValueCard, "status"));
        parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, RealmStoreValueCard.class, realmStoreValueCard, "updatedAt"));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call keeps identity numbers local to this one parcel.
        write(realmStoreValueCard$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public RealmStoreValueCard getParcel() {
        return realmStoreValueCard$$0;
    }
}
