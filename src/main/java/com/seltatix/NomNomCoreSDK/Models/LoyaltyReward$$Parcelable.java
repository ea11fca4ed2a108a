/*
 * Lets a LoyaltyReward travel through an Android Parcel, reading and writing its private fields by
 * name through Parceler's InjectionUtil. writeToParcel and CREATOR.createFromParcel each start a
 * new IdentityCollection and pass it to the static write and read. Those two methods must visit
 * the fields in exactly the same order, because the parcel stores only values and no field names.
 * The identity collection lets an object that appears twice in one parcel be written once and
 * later referred to by its integer key. The nested LoyaltyRedemption is handed to
 * LoyaltyRedemption$$Parcelable with the same collection, so its bookkeeping stays in the same key
 * space.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyReward$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyReward> {

    /**
     * Android finds this static field by its name to rebuild the wrapper. Each createFromParcel
     * call uses a new identity collection, so keys never carry over from one parcel to the next.
     */
    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyReward$$Parcelable[size];
        }
    };

    /**
     * getParcel returns this instance itself, not a copy.
     */
    private LoyaltyReward loyaltyReward;

    public LoyaltyReward$$Parcelable(LoyaltyReward loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
    }

    /**
     * Reads one LoyaltyReward from the parcel's current position and expects the layout that write
     * produces. The leading int is an identity key. If the cache already holds that key, the
     * stored object is returned and nothing more is read, so repeated references resolve to one
     * instance.
     */
    public static LoyaltyReward read(Parcel parcel, IdentityCollection identityCache) {
        LoyaltyReward loyaltyReward;
        int identity = parcel.readInt();
        if (identityCache.containsKey(identity)) {
            // A key that is present but only reserved means a reference loop was met while objects
            // were still being built. Instead of returning a half-built object, read stops with a
            // ParcelerRuntimeException.
            if (identityCache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (LoyaltyReward) identityCache.get(identity);
        } else {
            // The empty object is registered under a reserved key before any field is read. Once
            // every field is set, it is stored again under the identity read from the parcel.
            int reservedIdentity = identityCache.reserve();
            loyaltyReward = new LoyaltyReward();
            identityCache.put(reservedIdentity, loyaltyReward);
            // The campaign travels as the enum constant's name(), not its value text. Null maps
            // back to null, and Enum.valueOf throws IllegalArgumentException for a name that
            // matches no constant.
            String campaignName = parcel.readString();
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "campaignType", campaignName == null ? (com.seltatix.NomNomCoreSDK.Models.LoyaltyReward.LoyaltyRewardCampaign) null : Enum.valueOf(LoyaltyReward.LoyaltyRewardCampaign.class, campaignName));
            // The nested redemption sits in this slot because write emits it second. It shares the
            // same cache.
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "loyaltyRedemption", com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption$$Parcelable.read(parcel, identityCache));
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "description", parcel.readString());
            // Dates go through Java serialization and are cast back to Date. A null written by
            // write reads back as null.
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "readAt", (Date) parcel.readSerializable());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "availableFrom", (Date) parcel.readSerializable());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "reference", parcel.readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "externalReference", parcel.readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "createdAt", (Date) parcel.readSerializable());
            // rewardId is a primitive int, so a reward that was never given an id round-trips as
            // 0.
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "rewardId", parcel.readInt());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "rewardProperties", parcel.readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "imageUrl", parcel.readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "name", parcel.readString());
            InjectionUtil.setField(LoyaltyReward.class, loyaltyReward, "expiresOn", (Date) parcel.readSerializable());
            // Stores the finished object under the parcel's key, so later references that carry
            // this key return it.
            identityCache.put(identity, loyaltyReward);
        }
        return loyaltyReward;
    }

    /**
     * If the reward is already in the cache, only its key is written. Otherwise a new key is
     * assigned and written, followed by every field in the order read expects. Adding or
     * reordering a field means changing both methods together.
     */
    public static void write(LoyaltyReward loyaltyReward, Parcel parcel, int flags, IdentityCollection identityCache) {
        // -1 marks an object not yet seen in this collection.
        int identity = identityCache.getKey(loyaltyReward);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCache.put(loyaltyReward));
            LoyaltyReward.LoyaltyRewardCampaign campaign = InjectionUtil.getField(LoyaltyReward.LoyaltyRewardCampaign.class, LoyaltyReward.class, loyaltyReward, "campaignType");
            parcel.writeString(campaign == null ? (String) null : campaign.name());
            // Passes the same flags and cache so the nested redemption's identity keys continue
            // within this parcel.
            LoyaltyRedemption$$Parcelable.write(InjectionUtil.getField(LoyaltyRedemption.class, LoyaltyReward.class, loyaltyReward, "loyaltyRedemption"), parcel, flags, identityCache);
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "description"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward, "readAt"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward, "availableFrom"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "reference"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "externalReference"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward, "createdAt"));
            // The getField type here is int.class to match the primitive field.
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyReward.class, loyaltyReward, "rewardId"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "rewardProperties"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "imageUrl"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyReward.class, loyaltyReward, "name"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, LoyaltyReward.class, loyaltyReward, "expiresOn"));
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per call means each top-level write numbers its identities from
        // scratch.
        write(loyaltyReward, parcel, flags, new IdentityCollection());
    }

    @Override
    public LoyaltyReward getParcel() {
        return loyaltyReward;
    }
}
