/*
 * Flattens a RealmStoreValueCard into an Android Parcel and rebuilds it, so the card can go
 * anywhere Android accepts a Parcelable. The CREATOR calls read and writeToParcel calls write,
 * each with a fresh IdentityCollection. read and write move thirteen private fields in one fixed
 * order, reaching them by name through InjectionUtil. Each object in the stream starts with an int
 * identity, so an instance already written in the same pass is sent as just that id and read back
 * as the same Java object.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStoreValueCard>
{
    /**
     * The wrapped card exactly as passed to the constructor or produced by read; getParcel hands
     * back this same reference.
     */
    private RealmStoreValueCard realmStoreValueCard;
    /**
     * Android rebuilds the wrapper through this public static CREATOR field. Each createFromParcel
     * starts a new IdentityCollection, so identity ids only have meaning within one parcel.
     */
    public static final Parcelable.Creator<RealmStoreValueCard$$Parcelable> CREATOR = (new Parcelable.Creator<RealmStoreValueCard$$Parcelable>() {
        public RealmStoreValueCard$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new RealmStoreValueCard$$Parcelable(read(parcel, (new IdentityCollection())));
        }

        public RealmStoreValueCard$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCard$$Parcelable[size];
        }
    });

    public RealmStoreValueCard$$Parcelable(RealmStoreValueCard realmStoreValueCard) {
        this.realmStoreValueCard = realmStoreValueCard;
    }

    public RealmStoreValueCard getParcel() {
        return realmStoreValueCard;
    }

    /**
     * A new IdentityCollection per call means duplicate detection covers only objects reached from
     * this one card during this write.
     */
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(realmStoreValueCard, parcel, flags, (new IdentityCollection()));
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Consumes one identity int and then, for a card not seen before, the thirteen field values in
     * exactly the order write produced them.
     */
    public static RealmStoreValueCard read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity is either a finished card, which is returned so shared references stay
        // shared, or one still being built, which cannot be handed out half-filled, so
        // deserialization stops with an exception.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException((("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")));
            }
            return (RealmStoreValueCard) identityMap .get(identity);
        }
        RealmStoreValueCard result;
       // The empty card is registered under a reserved id before any field is read, and under the
       // identity from the stream only after all fields are set.
       int _nextPropertyId = identityMap .reserve();
        // The no-arg constructor first fills its defaults (empty strings, zero balance); every
        // read below then overwrites a field, so a null string in the parcel replaces the default
        // "" with null.
        RealmStoreValueCard realmStoreValueCard= new RealmStoreValueCard();
        identityMap .put(_nextPropertyId, realmStoreValueCard);
       // This order must match write step for step. Swapping cardPin and cardName in only one of
       // the two methods would put each value into the other field, and adding or dropping a read
       // would shift every later value into the wrong field.
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "cardPin", parcel.readString());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "cardName", parcel.readString());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "balanceTimestamp", parcel.readLong());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "createdAt", (java.util.Date) parcel.readSerializable());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "accountId", parcel.readLong());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "balance", parcel.readDouble());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "cardId", parcel.readString());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "imageURL", parcel.readString());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "designId", parcel.readInt());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "cardNumber", parcel.readString());
       // preferred travels as an int: 1 becomes true, and any other value, including 0, becomes
       // false.
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "preferred", parcel.readInt()==1);
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "status", parcel.readString());
       InjectionUtil.setField(RealmStoreValueCard.class, realmStoreValueCard,  "updatedAt", (java.util.Date) parcel.readSerializable());
        result = realmStoreValueCard;
        // Any later occurrence of this identity in the same parcel now resolves to this object at
        // the check above.
        identityMap .put(identity, result);
        return result;
    }

    /**
     * Writes the card as an identity int followed by its fields, or as the identity alone if this
     * identityMap has already seen the same instance.
     */
    public static void write(RealmStoreValueCard realmStoreValueCard, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet recorded; any other value means the full field
        // data is already in the parcel.
        int identity = identityMap .getKey(realmStoreValueCard);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put records the card and returns its new id, which goes out before the fields so
            // read can register the object under it.
            parcel .writeInt(identityMap .put(realmStoreValueCard));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardPin"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardName"));
           // getField hands back primitive fields boxed (Long, Double, Integer, Boolean), and they
           // are unboxed when passed to the Parcel write call.
           parcel.writeLong( (java.lang.Long)InjectionUtil.getField(long.class, RealmStoreValueCard.class, realmStoreValueCard, "balanceTimestamp"));
           // Dates go through Java serialization and come back via readSerializable with a cast in
           // read; a null Date is written and read back as null.
           parcel.writeSerializable( (java.util.Date)InjectionUtil.getField(java.util.Date.class, RealmStoreValueCard.class, realmStoreValueCard, "createdAt"));
           parcel.writeLong( (java.lang.Long)InjectionUtil.getField(long.class, RealmStoreValueCard.class, realmStoreValueCard, "accountId"));
           parcel.writeDouble( (java.lang.Double)InjectionUtil.getField(double.class, RealmStoreValueCard.class, realmStoreValueCard, "balance"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardId"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "imageURL"));
           parcel.writeInt( (java.lang.Integer)InjectionUtil.getField(int.class, RealmStoreValueCard.class, realmStoreValueCard, "designId"));
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "cardNumber"));
           // true is written as 1 and false as 0, matching the ==1 test in read.
           parcel.writeInt(((Boolean) InjectionUtil.getField(boolean.class, RealmStoreValueCard.class, realmStoreValueCard, "preferred")) == true ? 1 : 0);
           parcel.writeString( (java.lang.String)InjectionUtil.getField(java.lang.String.class, RealmStoreValueCard.class, realmStoreValueCard, "status"));
           parcel.writeSerializable( (java.util.Date)InjectionUtil.getField(java.util.Date.class, RealmStoreValueCard.class, realmStoreValueCard, "updatedAt"));
        }
    }
}
