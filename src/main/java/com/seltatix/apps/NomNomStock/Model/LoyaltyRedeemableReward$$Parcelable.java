/*
 * Lets a LoyaltyRedeemableReward travel through an Android Parcel by wrapping one instance and
 * moving its six private fields by reflection through InjectionUtil. write puts out an instance id
 * and, for an instance not yet seen, redeemableId, redeemableProperties, name,
 * pointsRequiredToRedeem, description and redeemableImageUrl. read consumes exactly that sequence
 * in the same order. The IdentityCollection given to each call maps ids to instances, so an object
 * met twice within one write or read is written once and restored as the same reference.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedeemableReward$$Parcelable implements android.os.Parcelable, ParcelWrapper<LoyaltyRedeemableReward> {
    /**
     * Android looks this field up by the name CREATOR. Each parcel read starts with a fresh IdentityCollection.
     */
    public static final Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable>() {
        @Override
        public LoyaltyRedeemableReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedeemableReward$$Parcelable(LoyaltyRedeemableReward$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedeemableReward$$Parcelable[] newArray(int size) {
            return new LoyaltyRedeemableReward$$Parcelable[size];
        }
    };
    private LoyaltyRedeemableReward loyaltyRedeemableReward;

    /**
     * Wraps the reward without copying it; CREATOR uses this to hold a freshly read reward.
     */
    public LoyaltyRedeemableReward$$Parcelable(LoyaltyRedeemableReward reward) {
        loyaltyRedeemableReward = reward;
    }

    /**
     * Reads an id first. A known, fully built id returns the instance already built. A reserved id
     * means that instance is still being built, so reading stops with an exception. An unknown id
     * starts a new reward.
     */
    public static LoyaltyRedeemableReward read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LoyaltyRedeemableReward) identityMap.get(id);
            }
        } else {
            // Reserves a slot and stores the empty reward there before any field is read; the
            // reward is stored under the parcel's own id only after every field is set.
            int reservedId = identityMap.reserve();
            LoyaltyRedeemableReward reward = new LoyaltyRedeemableReward();
            identityMap.put(reservedId, reward);
            // Fields must be read in the exact order write emits them; swapping two reads shifts
            // every later value, for example name would receive the description text.
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "redeemableId", parcel.readInt());
            String stringValue;
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "redeemableProperties", stringValue);
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "name", stringValue);
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "pointsRequiredToRedeem", parcel.readInt());
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "description", stringValue);
            stringValue = parcel.readString();
            InjectionUtil.setField(LoyaltyRedeemableReward.class, reward, "redeemableImageUrl", stringValue);
            identityMap.put(id, reward);
            return reward;
        }
    }

    /**
     * getKey returns -1 for an instance not yet in identityMap; a known instance writes only its
     * id, and read then returns the instance it already built.
     */
    public static void write(LoyaltyRedeemableReward reward, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(reward);
        if (id != -1)

        {
            parcel.writeInt(id);
        } else {
            // put registers the reward and returns its new id, which is written ahead of the
            // fields so read can key on it.
            parcel.writeInt(identityMap.put(reward));
            int intValue;
            // The cast unboxes the reflected int; each field written below must stay in step with
            // the order in read.
            intValue = (Integer) InjectionUtil.getField(int.class, LoyaltyRedeemableReward.class, reward, "redeemableId");
            parcel.writeInt(intValue);
            String stringValue;
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedeemableReward.class, reward, "redeemableProperties");
            parcel.writeString(stringValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedeemableReward.class, reward, "name");
            parcel.writeString(stringValue);
            intValue = (Integer) InjectionUtil.getField(int.class, LoyaltyRedeemableReward.class, reward, "pointsRequiredToRedeem");
            parcel.writeInt(intValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedeemableReward.class, reward, "description");
            parcel.writeString(stringValue);
            stringValue = (String) InjectionUtil.getField(String.class, LoyaltyRedeemableReward.class, reward, "redeemableImageUrl");
            parcel.writeString(stringValue);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call, so ids are not shared between separate parcels.
        write(loyaltyRedeemableReward, parcel, flags, new IdentityCollection());
    }

    @Override
    public LoyaltyRedeemableReward getParcel() {
        return loyaltyRedeemableReward;
    }
}
