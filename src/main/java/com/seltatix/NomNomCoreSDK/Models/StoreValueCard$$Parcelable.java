/*
 * Converts a StoreValueCard to and from an Android Parcel through the Parceler library.
 * writeToParcel and the CREATOR each start a new IdentityCollection and pass it to the static
 * write and read methods, which other wrappers, such as the invite's, call with a shared cache.
 * write pulls each private field through InjectionUtil reflection and appends it in a fixed order,
 * and read fills an empty card in that same order. Any field added, removed or moved must change
 * in both methods, or every later value is read from the wrong position.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCard$$Parcelable implements Parcelable, ParcelWrapper<StoreValueCard> {

    private StoreValueCard storeValueCard;

    public StoreValueCard$$Parcelable(StoreValueCard storeValueCard) {
        this.storeValueCard = storeValueCard;
    }

    /**
     * Zero means no file descriptors are written, only strings, numbers and serialized dates.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh cache for each top-level write means repeated instances are collapsed only
        // within this one parcel.
        write(storeValueCard, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreValueCard storeValueCard, Parcel parcel, int flags, IdentityCollection identityCache) {
        // getKey returns -1 for a card not yet written in this pass, otherwise the key it was
        // given.
        int identity = identityCache.getKey(storeValueCard);
        if (identity != -1) {
            // A repeat occurrence writes only its key, which read resolves to the instance it
            // already built, so shared references stay shared.
            parcel.writeInt(identity);
        } else {
            // The new key goes before the fields so read can tell a first occurrence from a
            // repeat.
            parcel.writeInt(identityCache.put(storeValueCard));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCard.class, storeValueCard, "image"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCard.class, storeValueCard, "cardPin"));
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "amount"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCard.class, storeValueCard, "cardName"));
            // Dates use Java serialization, which also carries null.
            parcel.writeSerializable((Date) InjectionUtil.getField(java.util.Date.class, StoreValueCard.class, storeValueCard, "createdAt"));
            parcel.writeLong((Long) InjectionUtil.getField(long.class, StoreValueCard.class, storeValueCard, "accountId"));
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "balance"));
            parcel.writeSerializable((Date) InjectionUtil.getField(java.util.Date.class, StoreValueCard.class, storeValueCard, "balanceDate"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCard.class, storeValueCard, "cardId"));
            // Booleans are stored as the int 1 or 0; read turns exactly 1 into true.
            parcel.writeInt((Boolean) InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard, "isSelected") == true ? 1 : 0);
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, StoreValueCard.class, storeValueCard, "designId"));
            parcel.writeDouble((Double) InjectionUtil.getField(double.class, StoreValueCard.class, storeValueCard, "tip"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCard.class, storeValueCard, "cardNumber"));
            parcel.writeInt((Boolean) InjectionUtil.getField(boolean.class, StoreValueCard.class, storeValueCard, "preferred") == true ? 1 : 0);
            StoreValueCard.StoreValueCardStatus storeValueCardStatus = (StoreValueCard.StoreValueCardStatus) InjectionUtil.getField(StoreValueCard.StoreValueCardStatus.class, StoreValueCard.class, storeValueCard, "status");
            // Status is stored by constant name, such as Active, not by its value text such as
            // ACTIVE; null is written as a null string so read can restore null.
            parcel.writeString(storeValueCardStatus == null ? null : storeValueCardStatus.name());
            parcel.writeSerializable((Date) InjectionUtil.getField(java.util.Date.class, StoreValueCard.class, storeValueCard, "updatedAt"));
        }
    }

    public static StoreValueCard read(Parcel parcel, IdentityCollection identityCache) {
        int identity = parcel.readInt();
        if (identityCache.containsKey(identity)) {
            // The cache reports a reserved key for an instance whose fields are still being read;
            // returning it would hand out a half-built card, so the read stops with this
            // exception.
            if (identityCache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCard) identityCache.get(identity);
        } else {
            // Reserving the key and registering the empty card before any field is read lets a
            // nested read that points back at this card be detected.
            int reservedIdentity = identityCache.reserve();
            StoreValueCard storeValueCard = new StoreValueCard();
            identityCache.put(reservedIdentity, storeValueCard);
            // One holder serves both boolean fields, isSelected and preferred.
            Boolean booleanValue = null;
            java.lang.String image = parcel.readString();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "image", image);
            java.lang.String cardPin = parcel.readString();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardPin", cardPin);
            double amount = parcel.readDouble();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "amount", amount);
            java.lang.String cardName = parcel.readString();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardName", cardName);
            java.util.Date createdAt = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "createdAt", createdAt);
            long accountId = parcel.readLong();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "accountId", accountId);
            double balance = parcel.readDouble();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "balance", balance);
            java.util.Date balanceDate = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "balanceDate", balanceDate);
            java.lang.String cardId = parcel.readString();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardId", cardId);
            if (parcel.readInt() == 1) {
                booleanValue = true;
            } else {
                booleanValue = false;
            }
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "isSelected", booleanValue);
            int designId = parcel.readInt();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "designId", designId);
            double tip = parcel.readDouble();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "tip", tip);
            java.lang.String cardNumber = parcel.readString();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "cardNumber", cardNumber);
            if (parcel.readInt() == 1) {
                booleanValue = true;
            } else {
                booleanValue = false;
            }
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "preferred", booleanValue);
            java.lang.String statusName = parcel.readString();
            // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for
            // any other text; fromString is not used here.
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "status", statusName == null ? null : Enum.valueOf(StoreValueCard.StoreValueCardStatus.class, statusName));
            java.util.Date updatedAt = (java.util.Date) parcel.readSerializable();
            InjectionUtil.setField(StoreValueCard.class, storeValueCard, "updatedAt", updatedAt);
            // With every field set, the card is stored under the key read from the parcel.
            identityCache.put(identity, storeValueCard);
            return storeValueCard;
        }
    }

    /**
     * Android finds this static CREATOR by name to rebuild the wrapper; like writeToParcel, each
     * call starts its own cache.
     */
    public static final Creator<StoreValueCard$$Parcelable> CREATOR = new Creator<StoreValueCard$$Parcelable>() {
        @Override
        public StoreValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCard$$Parcelable[] newArray(int size) {
            return new StoreValueCard$$Parcelable[size];
        }
    };

    @Override
    public StoreValueCard getParcel() {
        return storeValueCard;
    }

}
