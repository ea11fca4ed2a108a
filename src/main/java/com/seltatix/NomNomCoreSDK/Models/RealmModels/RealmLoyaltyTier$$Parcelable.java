/*
 * Turns a RealmLoyaltyTier into an Android Parcel and back using the Parceler runtime. The wrapper
 * holds one tier. writeToParcel passes it to the static write with a fresh IdentityCollection, and
 * CREATOR rebuilds it through the static read with another fresh one. write and read must handle
 * the same nine fields in the same order, because the parcel carries raw values with no names.
 * Each instance is keyed by an identity number, so an instance met again with the same map travels
 * as that number alone.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper<RealmLoyaltyTier> {

    /**
     * The tier being wrapped; the constructor sets it once and getParcel returns it.
     */
    private RealmLoyaltyTier realmLoyaltyTier$$0;

    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier realmLoyaltyTier$$0) {
        this.realmLoyaltyTier$$0 = realmLoyaltyTier$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(realmLoyaltyTier$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance already in the map costs one int, its key. A new instance gets a key from put,
     * followed by its fields. For example, a tier seen for the first time writes its new key, say
     * 0, then nine values; the same tier passed again with that map writes only 0.
     */
    public static void write(RealmLoyaltyTier realmLoyaltyTier$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(realmLoyaltyTier$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(realmLoyaltyTier$$1));
            // Fields are fetched by their name strings, so these strings must match the field
            // names declared in RealmLoyaltyTier. The order here (four ints, two strings, a
            // double, an int, a string) is the order read expects.
            parcel$$1.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "minimumPoints").intValue());
            parcel$$1.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "maximumPoints").intValue());
            parcel$$1.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "tierId").intValue());
            parcel$$1.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "currencyEarned").intValue());
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "name"));
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "description"));
            parcel$$1.writeDouble(InjectionUtil.getField(double.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "pointsMultiplier").doubleValue());
            parcel$$1.writeInt(InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "pointsConversionThreshold").intValue());
            parcel$$1.writeString((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier$$1, "backgroundImageUrl"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RealmLoyaltyTier getParcel() {
        return realmLoyaltyTier$$0;
    }

    /**
     * Android calls this to rebuild the wrapper. Each call starts its own identity map, matching
     * the fresh map used by writeToParcel.
     */
    public static final Creator<RealmLoyaltyTier$$Parcelable> CREATOR = new Creator<RealmLoyaltyTier$$Parcelable>() {
        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RealmLoyaltyTier$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            return new RealmLoyaltyTier$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key first. A known key returns the instance already built, while a key
     * whose slot is reserved but not yet filled throws, because no finished object exists to
     * return.
     */
    public static RealmLoyaltyTier read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$4.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmLoyaltyTier) identityMap$$1.get(identity$$1);
        }
        // The new tier goes into a reserved slot before its fields are read, and is stored under
        // the parcel's key once they are set.
        int i$$1 = identityMap$$1.reserve();
        RealmLoyaltyTier realmLoyaltyTier$$2 = new RealmLoyaltyTier();
        identityMap$$1.put(i$$1, realmLoyaltyTier$$2);
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "minimumPoints", parcel$$4.readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "maximumPoints", parcel$$4.readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "tierId", parcel$$4.readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "currencyEarned", parcel$$4.readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "name", parcel$$4.readString());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "description", parcel$$4.readString());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "pointsMultiplier", parcel$$4.readDouble());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "pointsConversionThreshold", parcel$$4.readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier$$2, "backgroundImageUrl", parcel$$4.readString());
        identityMap$$1.put(identity$$1, realmLoyaltyTier$$2);
        return realmLoyaltyTier$$2;
    }
}
