/*
 * Lets a LoyaltyTier travel through an Android Parcel, reading and writing its private fields by
 * name through InjectionUtil. writeToParcel and CREATOR.createFromParcel each create a new
 * IdentityCollection and call the static write and read, which must handle the fields in the same
 * fixed order. The tier holds only ints, a double and strings, with no nested objects. A tier
 * already written under the same collection is emitted as just its key, and read returns the
 * cached instance for that key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyTier> {

    /**
     * Android locates this field by name. Each createFromParcel call starts its own identity
     * collection.
     */
    public static final Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable> CREATOR = new Creator<com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable>() {
        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.LoyaltyTier$$Parcelable[size];
        }
    };

    private LoyaltyTier loyaltyTier;

    public LoyaltyTier$$Parcelable(LoyaltyTier loyaltyTier) {
        this.loyaltyTier = loyaltyTier;
    }

    /**
     * The leading int is the identity key. A cached key returns the stored tier without reading
     * further, while a new key reads all nine fields in order.
     */
    public static LoyaltyTier read(Parcel parcel, IdentityCollection identityCache) {
        LoyaltyTier loyaltyTier;
        int identity = parcel.readInt();
        if (identityCache.containsKey(identity)) {
            // A present but only reserved key signals a reference loop while objects are still
            // being built, so read throws instead of returning a partial tier.
            if (identityCache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (LoyaltyTier) identityCache.get(identity);
        } else {
            // The empty tier is registered under a reserved key before its fields are read. It is
            // stored again under the parcel's key at the end.
            int reservedIdentity = identityCache.reserve();
            loyaltyTier = new LoyaltyTier();
            identityCache.put(reservedIdentity, loyaltyTier);
            // Order must match write exactly: minimumPoints, maximumPoints, tierId,
            // currencyEarned, name, description, pointsMultiplier, pointsConversionThreshold,
            // backgroundImageUrl. A mismatch would shift every later value, for example reading
            // the double's bytes as ints.
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "minimumPoints", parcel.readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "maximumPoints", parcel.readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "tierId", parcel.readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "currencyEarned", parcel.readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "name", parcel.readString());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "description", parcel.readString());
            // The only double in the layout; it must be read with readDouble to match writeDouble.
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "pointsMultiplier", parcel.readDouble());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "pointsConversionThreshold", parcel.readInt());
            InjectionUtil.setField(LoyaltyTier.class, loyaltyTier, "backgroundImageUrl", parcel.readString());
            identityCache.put(identity, loyaltyTier);
        }
        return loyaltyTier;
    }

    /**
     * Writes only the existing key for a tier already in the cache. Otherwise it writes a new key
     * and then the fields in read's order.
     */
    public static void write(LoyaltyTier loyaltyTier, Parcel parcel, int flags, IdentityCollection identityCache) {
        int identity = identityCache.getKey(loyaltyTier);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCache.put(loyaltyTier));
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier, "minimumPoints"));
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier, "maximumPoints"));
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier, "tierId"));
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier, "currencyEarned"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier, "name"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier, "description"));
            // The getField type double.class matches the primitive field.
            parcel.writeDouble(InjectionUtil.getField(double.class, LoyaltyTier.class, loyaltyTier, "pointsMultiplier"));
            parcel.writeInt(InjectionUtil.getField(int.class, LoyaltyTier.class, loyaltyTier, "pointsConversionThreshold"));
            parcel.writeString(InjectionUtil.getField(String.class, LoyaltyTier.class, loyaltyTier, "backgroundImageUrl"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses a new collection, so a standalone tier always writes its full field set.
        write(loyaltyTier, parcel, flags, new IdentityCollection());
    }

    @Override
    public LoyaltyTier getParcel() {
        return loyaltyTier;
    }
}
