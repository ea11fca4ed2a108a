/*
 * Lets a LoyaltyRedeemableReward travel in an Android Parcel. writeToParcel and the CREATOR open a
 * new IdentityCollection per call and hand off to the static write and read, which can also share
 * one collection across a larger object graph. Each record is an int identity key followed, on
 * first sight of the instance, by six fields read and set by name through InjectionUtil:
 * redeemableId, redeemableProperties, name, pointsRequiredToRedeem, description and
 * redeemableImageUrl.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedeemableReward$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyRedeemableReward> {

    /**
     * The wrapped reward; getParcel hands back this same reference.
     */
    private LoyaltyRedeemableReward loyaltyRedeemableReward$$0;

    public LoyaltyRedeemableReward$$Parcelable(LoyaltyRedeemableReward loyaltyRedeemableReward$$0) {
        this.loyaltyRedeemableReward$$0 = loyaltyRedeemableReward$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(loyaltyRedeemableReward$$0, out, flags, new IdentityCollection());
    }

    public static void write(LoyaltyRedeemableReward loyaltyRedeemableReward, Parcel out, int flags, IdentityCollection identityMap) {
        // Writing the same reward twice with one collection yields a full record the first time
        // and only its int key the second; read then returns the same instance for both.
        int identity = identityMap.getKey(loyaltyRedeemableReward);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(loyaltyRedeemableReward));
            // The ints and strings follow a fixed order that read repeats exactly; inserting or
            // reordering a field on one side only shifts every later value and corrupts the
            // result.
            out.writeInt(InjectionUtil.getField(int.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableId"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableProperties"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "name"));
            out.writeInt(InjectionUtil.getField(int.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "pointsRequiredToRedeem"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "description"));
            out.writeString(InjectionUtil.getField(java.lang.String.class, LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableImageUrl"));
        }
    }

    public static final Creator<LoyaltyRedeemableReward$$Parcelable> CREATOR = new Creator<LoyaltyRedeemableReward$$Parcelable>() {
        @Override
        public LoyaltyRedeemableReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedeemableReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedeemableReward$$Parcelable[] newArray(int size) {
            return new LoyaltyRedeemableReward$$Parcelable[size];
        }
    };

    public static LoyaltyRedeemableReward read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key already in the collection but still marked reserved points back to an object
            // not yet finished, so reading stops with ParcelerRuntimeException instead of
            // returning a half-built reward.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyRedeemableReward) identityMap.get(identity);
        } else {
            LoyaltyRedeemableReward loyaltyRedeemableReward;
            int id = identityMap.reserve();
            // The no-argument constructor is required here; the fields are then filled by
            // reflection, bypassing the setters.
            loyaltyRedeemableReward = new LoyaltyRedeemableReward();
            identityMap.put(id, loyaltyRedeemableReward);
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableId", parcel.readInt());
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableProperties", parcel.readString());
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "name", parcel.readString());
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "pointsRequiredToRedeem", parcel.readInt());
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "description", parcel.readString());
            InjectionUtil.setField(LoyaltyRedeemableReward.class, loyaltyRedeemableReward, "redeemableImageUrl", parcel.readString());
            // Also records the instance under the key read from the parcel, so later
            // back-references in this stream resolve to it.
            identityMap.put(identity, loyaltyRedeemableReward);
            return loyaltyRedeemableReward;
        }
    }

    @Override
    public LoyaltyRedeemableReward getParcel() {
        return loyaltyRedeemableReward$$0;
    }

}
