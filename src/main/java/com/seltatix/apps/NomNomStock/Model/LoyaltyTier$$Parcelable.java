/*
 * Carries a LoyaltyTier across an Android Parcel by using the Parceler library's wrapper contract.
 * writeToParcel and CREATOR start a fresh IdentityCollection and delegate to the static write/read
 * pair. Every field is an int, double or String with no nested objects, so the tracker here only
 * decides whether a tier is written in full or as a back-reference key. write and read must keep
 * the same field order and types, and private fields are reached by the name strings given to
 * InjectionUtil.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper {

    private LoyaltyTier loyaltyTier;

    public LoyaltyTier$$Parcelable(LoyaltyTier tier) {
        loyaltyTier = tier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(loyaltyTier, parcel, flags, new IdentityCollection());
    }

    /**
     * Fields go out in a fixed order that differs from their order in LoyaltyTier: minimum,
     * maximum, id, currency, name, description, multiplier, threshold, image. read must follow
     * exactly this sequence.
     */
    public static void write(LoyaltyTier tier, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int identity = identityTracker.getKey(tier);
        // A tier already written in this graph is emitted as its key alone.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key precedes the body so that read can tell a full tier from a
            // back-reference.
            parcel.writeInt(identityTracker.put(tier));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyTier.class, tier, "minimumPoints"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyTier.class, tier, "maximumPoints"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyTier.class, tier, "tierId"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyTier.class, tier, "currencyEarned"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, tier, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, tier, "description"));
            // The multiplier is a double and must be paired with readDouble. An int read there
            // would misalign every field after it.
            parcel.writeDouble(InjectionUtil.getField(Double.TYPE, LoyaltyTier.class, tier, "pointsMultiplier"));
            parcel.writeInt(InjectionUtil.getField(Integer.TYPE, LoyaltyTier.class, tier, "pointsConversionThreshold"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, tier, "backgroundImageUrl"));
        }
    }

    /**
     * Reads the identity key first and returns the existing instance for a key already seen.
     * Otherwise it builds a new tier from the following fields.
     */
    public static LoyaltyTier read(Parcel parcel, IdentityCollection identityTracker) {
        int identity = parcel.readInt();
        if (identityTracker.containsKey(identity)) {
            // A reserved key belongs to a tier still being filled, so meeting it again signals a
            // loop and aborts.
            if (identityTracker.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (LoyaltyTier) identityTracker.get(identity);
        }
        // The empty tier is registered before its fields are read. It is stored again under the
        // parcel's key once it is complete.
        int reservedId = identityTracker.reserve();
        LoyaltyTier tier = new LoyaltyTier();
        identityTracker.put(reservedId, tier);
        InjectionUtil.setField(LoyaltyTier.class, tier, "minimumPoints", parcel.readInt());
        InjectionUtil.setField(LoyaltyTier.class, tier, "maximumPoints", parcel.readInt());
        InjectionUtil.setField(LoyaltyTier.class, tier, "tierId", parcel.readInt());
        InjectionUtil.setField(LoyaltyTier.class, tier, "currencyEarned", parcel.readInt());
        InjectionUtil.setField(LoyaltyTier.class, tier, "name", parcel.readString());
        InjectionUtil.setField(LoyaltyTier.class, tier, "description", parcel.readString());
        InjectionUtil.setField(LoyaltyTier.class, tier, "pointsMultiplier", parcel.readDouble());
        InjectionUtil.setField(LoyaltyTier.class, tier, "pointsConversionThreshold", parcel.readInt());
        InjectionUtil.setField(LoyaltyTier.class, tier, "backgroundImageUrl", parcel.readString());
        // From here on, later references to this key return this same tier.
        identityTracker.put(identity, tier);
        return tier;
    }

    @Override
    public LoyaltyTier getParcel() {
        return loyaltyTier;
    }

    public static final Parcelable.Creator<LoyaltyTier$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTier$$Parcelable>() {

        @Override
        public LoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            // Each unmarshal uses a new tracker, matching the one writeToParcel used.
            return new LoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyTier$$Parcelable[] newArray(int size) {
            return new LoyaltyTier$$Parcelable[size];
        }
    };
}
