/*
 * Lets a LoyaltyRedemption travel in an Android Parcel. writeToParcel and the CREATOR each open a
 * new IdentityCollection and hand off to the static write and read, which share one layout: an int
 * identity key, then, on first sight, the eleven fields in a fixed order, accessed by name through
 * InjectionUtil. Dates go through Java serialisation and the status enum travels as its constant
 * name, so read must mirror write step for step.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedemption$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyRedemption> {

    /**
     * The wrapped redemption; getParcel returns this same reference.
     */
    private LoyaltyRedemption loyaltyRedemption$$0;

    public LoyaltyRedemption$$Parcelable(LoyaltyRedemption loyaltyRedemption$$0) {
        this.loyaltyRedemption$$0 = loyaltyRedemption$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(loyaltyRedemption$$0, out, flags, new IdentityCollection());
    }

    public static void write(LoyaltyRedemption loyaltyRedemption, Parcel out, int flags, IdentityCollection identityMap) {
        // -1 means this collection has not seen the object; otherwise only its key is written, and
        // the reader reuses the instance it built earlier.
        int identity = identityMap.getKey(loyaltyRedemption);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(loyaltyRedemption));
            out.writeInt(InjectionUtil.getField(int.class, LoyaltyRedemption.class, loyaltyRedemption, "redeemableId"));
            // writeSerializable accepts a null Date and readSerializable then returns null, so
            // unset dates survive the round trip.
            out.writeSerializable(InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, loyaltyRedemption, "createdAt"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedemption.class, loyaltyRedemption, "redeemableName"));
            out.writeInt(InjectionUtil.getField(int.class, LoyaltyRedemption.class, loyaltyRedemption, "redeemedValue"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedemption.class, loyaltyRedemption, "imageUrl"));
            out.writeInt(InjectionUtil.getField(int.class, LoyaltyRedemption.class, loyaltyRedemption, "redemptionId"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedemption.class, loyaltyRedemption, "trackingCode"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedemption.class, loyaltyRedemption, "message"));
            out.writeSerializable(InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, loyaltyRedemption, "expiringAt"));
            com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption.LoyaltyRedemptionStatus loyaltyRedemption$LoyaltyRedemptionStatus = InjectionUtil.getField(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption.LoyaltyRedemptionStatus.class, LoyaltyRedemption.class, loyaltyRedemption, "status");
            // The constant name is written, not its val string, so Honoured goes out as
            // "Honoured"; a null status is written as a null string.
            out.writeString(loyaltyRedemption$LoyaltyRedemptionStatus == null ? null : loyaltyRedemption$LoyaltyRedemptionStatus.name());
            out.writeSerializable(InjectionUtil.getField(java.util.Date.class, LoyaltyRedemption.class, loyaltyRedemption, "updatedAt"));
        }
    }

    public static final Creator<LoyaltyRedemption$$Parcelable> CREATOR = new Creator<LoyaltyRedemption$$Parcelable>() {
        @Override
        public LoyaltyRedemption$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedemption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedemption$$Parcelable[] newArray(int size) {
            return new LoyaltyRedemption$$Parcelable[size];
        }
    };

    public static LoyaltyRedemption read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key seen before but still reserved signals an object that refers back to one not
            // yet finished, so reading stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyRedemption) identityMap.get(identity);
        } else {
            LoyaltyRedemption loyaltyRedemption;
            int id = identityMap.reserve();
            loyaltyRedemption = new LoyaltyRedemption();
            // The empty instance is registered under the reserved id before any field is read; its
            // fields are then set by reflection, not through setters.
            identityMap.put(id, loyaltyRedemption);
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "redeemableId", parcel.readInt());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "createdAt", (java.util.Date) parcel.readSerializable());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "redeemableName", parcel.readString());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "redeemedValue", parcel.readInt());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "imageUrl", parcel.readString());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "redemptionId", parcel.readInt());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "trackingCode", parcel.readString());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "message", parcel.readString());
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "expiringAt", (java.util.Date) parcel.readSerializable());
            String status;
            status = parcel.readString();
            // Enum.valueOf is case-sensitive and throws IllegalArgumentException for a name with
            // no matching constant, so both sides need the same constant names; a null string maps
            // back to a null status, not Unknown.
            Enum e = status == null ? null : (Enum) Enum.valueOf(LoyaltyRedemption.LoyaltyRedemptionStatus.class, status);
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "status", e);
            // updatedAt is read after status because write emits it after status; every read here
            // must sit at the position of its matching write.
            InjectionUtil.setField(LoyaltyRedemption.class, loyaltyRedemption, "updatedAt", (java.util.Date) parcel.readSerializable());
            // Recorded under the parcel's own key, so later references in the same stream resolve
            // to this instance.
            identityMap.put(identity, loyaltyRedemption);
            return loyaltyRedemption;
        }
    }

    @Override
    public LoyaltyRedemption getParcel() {
        return loyaltyRedemption$$0;
    }

}
