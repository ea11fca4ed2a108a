/*
 * Carries a LoyaltyReward across an Android Parcel by using the Parceler library's wrapper
 * contract. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write/read pair, which moves the reward field by field. A Parcel stores no field names,
 * so write and read must visit the same fields in the same order with matching types. Each object
 * is preceded by an int identity, so a reward met twice in one graph is written once and read back
 * as the same instance. Private fields are reached by name through InjectionUtil, so renaming a
 * LoyaltyReward field means updating the matching strings here.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyReward$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped reward: either the one passed in for writing, or the one rebuilt by
     * createFromParcel.
     */
    private LoyaltyReward loyaltyReward;

    public LoyaltyReward$$Parcelable(LoyaltyReward reward) {
        loyaltyReward = reward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write gets its own tracker, so instances are only shared within this one
        // call's object graph.
        write(loyaltyReward, parcel, flags, new IdentityCollection());
    }

    public static void write(LoyaltyReward reward, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey returns -1 when this reward has not yet been written into the current graph.
        int identity = identityTracker.getKey(reward);
        if (identity != -1) {
            // Already written: only its key is emitted, and read resolves that key back to the
            // earlier instance.
            parcel.writeInt(identity);
        } else {
            // put registers the reward and returns its new key. The key goes first so read can
            // tell a back-reference from a full body.
            parcel.writeInt(identityTracker.put(reward));
            LoyaltyReward.LoyaltyRewardCampaign campaignType = InjectionUtil.getField(LoyaltyReward.LoyaltyRewardCampaign.class, LoyaltyReward.class, reward, "campaignType");
            // The enum travels by its constant name, such as "Loyalty", not by its value field. A
            // null campaign is written as a null string.
            parcel.writeString(campaignType == null ? null : campaignType.name());
            // The nested redemption shares this tracker, so a redemption reached twice in the
            // graph is written only once.
            LoyaltyRedemption$$Parcelable.write(InjectionUtil.getField(LoyaltyRedemption.class, LoyaltyReward.class, reward, "loyaltyRedemption"), parcel, flags, identityTracker);
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "description"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, reward, "readAt"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, reward, "availableFrom"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "reference"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "externalReference"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, reward, "createdAt"));
            // rewardId is a primitive int, so the field is fetched with Integer.TYPE and written
            // with writeInt.
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyReward.class, reward, "rewardId"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "rewardProperties"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "imageUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, reward, "name"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, reward, "expiresOn"));
        }
    }

    public static LoyaltyReward read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        // A key seen before means the reward was already built, or started, earlier in this same
        // read.
        if (identityTracker.containsKey(identity)) {
            // A reserved key marks an object still being built, so reaching it again is a
            // reference loop that cannot be resolved.
            if (identityTracker.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LoyaltyReward) identityTracker.get(identity);
        }
        // The empty reward is registered before any field is read. It is stored again under the
        // key from the parcel once all fields are set.
        int reservedId = identityTracker.reserve();
        LoyaltyReward reward = new LoyaltyReward();
        identityTracker.put(reservedId, reward);
        String campaignName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that matches no constant, so
        // renaming a LoyaltyRewardCampaign constant breaks reading data written under the old
        // name.
        InjectionUtil.setField(LoyaltyReward.class, reward, "campaignType", campaignName == null ? null : Enum.valueOf(LoyaltyReward.LoyaltyRewardCampaign.class, campaignName));
        InjectionUtil.setField(LoyaltyReward.class, reward, "loyaltyRedemption", LoyaltyRedemption$$Parcelable.read(parcel, identityTracker));
        InjectionUtil.setField(LoyaltyReward.class, reward, "description", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "readAt", (java.util.Date) parcel.readSerializable());
        InjectionUtil.setField(LoyaltyReward.class, reward, "availableFrom", (java.util.Date) parcel.readSerializable());
        InjectionUtil.setField(LoyaltyReward.class, reward, "reference", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "externalReference", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "createdAt", (java.util.Date) parcel.readSerializable());
        InjectionUtil.setField(LoyaltyReward.class, reward, "rewardId", parcel.readInt());
        InjectionUtil.setField(LoyaltyReward.class, reward, "rewardProperties", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "imageUrl", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "name", parcel.readString());
        InjectionUtil.setField(LoyaltyReward.class, reward, "expiresOn", (java.util.Date) parcel.readSerializable());
        identityTracker.put(identity, reward);
        return reward;
    }

    @Override
    public LoyaltyReward getParcel() {
        return loyaltyReward;
    }

    public static final Parcelable.Creator<LoyaltyReward$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyReward$$Parcelable>() {

        @Override
        public LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            // Unmarshalling starts a fresh tracker, matching the one that writeToParcel started
            // for the same data.
            return new LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyReward$$Parcelable[] newArray(int size) {
            return new LoyaltyReward$$Parcelable[size];
        }
    };
}
