/*
 * Turns a RealmStorePendingValueCard into Android Parcel data and back, meeting both the
 * Parcelable and the Parceler wrapper contracts. writeToParcel and CREATOR.createFromParcel each
 * start a fresh IdentityCollection and pass it to the static write and read. Because write and
 * read share that collection, a card seen twice in one parcel is stored once as an id and restored
 * as the same object. Fields are reached by name through InjectionUtil, so they can stay private.
 * write and read must handle the same twelve fields in the same order, because a Parcel carries no
 * field names.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class RealmStorePendingValueCard$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStorePendingValueCard>
{

    private RealmStorePendingValueCard realmStorePendingValueCard;
    /**
     * Android looks up this public static field by name to rebuild the wrapper from a Parcel; each
     * createFromParcel call uses its own empty IdentityCollection, so ids never carry over from
     * one parcel to another.
     */
    public final static RealmStorePendingValueCard$$Parcelable.Creator<RealmStorePendingValueCard$$Parcelable>CREATOR = new Creator<RealmStorePendingValueCard$$Parcelable>() {


        public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStorePendingValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new RealmStorePendingValueCard$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Keeps a reference to the given card; its fields are read only when writeToParcel runs, so
     * changes made before then are included.
     */
    public RealmStorePendingValueCard$$Parcelable(RealmStorePendingValueCard realmStorePendingValueCard) {
        this.realmStorePendingValueCard = realmStorePendingValueCard;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(realmStorePendingValueCard, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes an int id first, and the fields only for a card not yet in identityCollection. getKey
     * gives -1 for an unseen card. For example, the first card written gets the id that put
     * returns, followed by all twelve fields, while a second reference to the same instance writes
     * only that id.
     */
    public static void write(RealmStorePendingValueCard realmStorePendingValueCard, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(realmStorePendingValueCard);
        if ((identity !=-1)) {
            // already written once: only its identity is stored
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityCollection .put(realmStorePendingValueCard));
            // Each getField reads the private field by its name and returns it boxed, and the
            // value is then unboxed for the typed write; renaming a field in
            // RealmStorePendingValueCard without changing this string fails only at run time.
            parcel .writeLong(((Long) InjectionUtil.getField(long.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "balanceTimestamp")).longValue());
            parcel .writeSerializable(((Serializable) InjectionUtil.getField(Date.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "createdAt")));
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "cardPin")));
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "cardName")));
            parcel .writeDouble(((Double) InjectionUtil.getField(double.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "balance")).doubleValue());
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "cardId")));
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "imageURL")));
            parcel .writeInt(((Integer) InjectionUtil.getField(int.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "designId")).intValue());
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "cardNumber")));
            // preferred is stored as an int, 1 for true and 0 for false, and read turns it back
            // with == 1.
            parcel .writeInt(((Boolean) InjectionUtil.getField(boolean.class,RealmStorePendingValueCard.class, realmStorePendingValueCard, "preferred")).booleanValue() ? 1 : 0);
            parcel .writeString(((String) InjectionUtil.getField(String.class, RealmStorePendingValueCard.class,realmStorePendingValueCard, "status")));
            parcel .writeSerializable(((Serializable) InjectionUtil.getField(Date.class,RealmStorePendingValueCard.class, realmStorePendingValueCard, "updatedAt")));
        }
    }

    /**
     * Reads the id, then either returns the card already rebuilt under that id or builds a new
     * one. A reserved id means that card is still being built, and read reports this as a
     * ParcelerRuntimeException rather than returning a half-filled object.
     */
    public static RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.") ;
            }
            return ((RealmStorePendingValueCard) identityCollection .get(identity));
        }
        // reserve an id so references back to this instance resolve while its fields are read
        int reservation = identityCollection .reserve();
        // Starts from the no-arg constructor's defaults, then overwrites every field from the
        // parcel in the order write used.
        RealmStorePendingValueCard realmStorePendingValueCard = new RealmStorePendingValueCard();
        identityCollection .put(reservation, realmStorePendingValueCard);
        InjectionUtil.setField(RealmStorePendingValueCard.class,realmStorePendingValueCard,"balanceTimestamp", parcel .readLong());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "createdAt",((Date) parcel .readSerializable()));
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardPin", parcel .readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardName", parcel .readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "balance", parcel .readDouble());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardId", parcel .readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "imageURL", parcel .readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "designId", parcel .readInt());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "cardNumber",parcel .readString());
        boolean preferred = parcel .readInt() == 1;
        InjectionUtil.setField(RealmStorePendingValueCard.class,realmStorePendingValueCard, "preferred", Boolean.valueOf(preferred));
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "status", parcel .readString());
        InjectionUtil.setField(RealmStorePendingValueCard.class, realmStorePendingValueCard, "updatedAt",((Date) parcel .readSerializable()));
        // Records the finished card under the id read from the parcel, so later references with
        // that id return this same instance.
        identityCollection .put(identity, realmStorePendingValueCard);
        return realmStorePendingValueCard;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Returns the wrapped card: either the object passed to the constructor or the one rebuilt by
     * read.
     */
    public RealmStorePendingValueCard getParcel() {
        return realmStorePendingValueCard;
    }

}
