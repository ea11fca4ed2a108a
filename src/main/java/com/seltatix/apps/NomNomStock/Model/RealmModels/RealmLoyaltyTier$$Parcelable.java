/*
 * Wraps a RealmLoyaltyTier so it can be passed through an Android Parcel, copying its nine fields
 * by reflection with InjectionUtil, not through its getters and setters. write and read each take
 * an IdentityCollection that maps integer keys to instances already handled in one parcel
 * operation. An instance seen a second time goes into the parcel as its key alone. read consumes
 * values in exactly the order write produced them. The CREATOR is the entry point the platform
 * calls to turn a parcel back into a wrapper.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable
    implements Parcelable, ParcelWrapper<RealmLoyaltyTier>
{

    /**
     * The wrapped instance: it is written out by writeToParcel and handed back unchanged by
     * getParcel.
     */
    private RealmLoyaltyTier realmLoyaltyTier;

    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier realmLoyaltyTier) {
        this.realmLoyaltyTier = realmLoyaltyTier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write keeps the keys scoped to this one parcel.
        write(realmLoyaltyTier, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmLoyaltyTier realmLoyaltyTier, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // The value -1 means this instance has not been recorded yet in this operation.
        int identity = identityCollection .getKey(realmLoyaltyTier);
        if (identity != -1) {
            // A repeat reference writes only its key, and read resolves that key back to the same
            // object.
            parcel . writeInt(identity);
        } else {
            // The key is written before the fields so that read can register the rebuilt instance
            // under the same key.
            identity = identityCollection .put(realmLoyaltyTier);
            parcel . writeInt(identity);
            // The fields are read from the private fields by name, so renaming a field in
            // RealmLoyaltyTier breaks this line at runtime. The order is minimumPoints,
            // maximumPoints, tierId, currencyEarned, name, description, pointsMultiplier,
            // pointsConversionThreshold, backgroundImageUrl, and read must follow it.
            parcel . writeInt(((Integer) InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier, "minimumPoints")));
            parcel . writeInt(((Integer) InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier, "maximumPoints")));
            parcel . writeInt(((Integer) InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier, "tierId")));
            parcel . writeInt(((Integer) InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier, "currencyEarned")));
            parcel . writeString(((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier, "name")));
            parcel . writeString(((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier, "description")));
            // The value is unboxed from Double and written as a primitive double, matching
            // readDouble on the reading side.
            parcel . writeDouble(((Double) InjectionUtil.getField(double.class, RealmLoyaltyTier.class, realmLoyaltyTier, "pointsMultiplier")));
            parcel . writeInt(((Integer) InjectionUtil.getField(int.class, RealmLoyaltyTier.class, realmLoyaltyTier, "pointsConversionThreshold")));
            parcel . writeString(((String) InjectionUtil.getField(String.class, RealmLoyaltyTier.class, realmLoyaltyTier, "backgroundImageUrl")));
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return  0;
    }

    @Override
    public RealmLoyaltyTier getParcel() {
        return realmLoyaltyTier;
    }

    /**
     * Android requires a static CREATOR field on a Parcelable, and looks it up to rebuild the
     * wrapper.
     */
    public final static Parcelable.Creator<RealmLoyaltyTier$$Parcelable > CREATOR = new Parcelable.Creator<RealmLoyaltyTier$$Parcelable >() {


        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with its own empty IdentityCollection, mirroring writeToParcel.
            return new RealmLoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract asks.
            return new RealmLoyaltyTier$$Parcelable[size] ;
        }

    }
    ;

    public static RealmLoyaltyTier read(Parcel parcel, IdentityCollection identityCollection) {
        // The first int is always the identity key that write emitted.
        int identity = parcel . readInt();
        if (identityCollection .containsKey(identity)) {
            // A key that is reserved but not yet filled means the object graph points back into an
            // instance still being built, so reading stops with an exception.
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The key was already completed earlier in this parcel, so the shared instance is
            // returned and no field data is consumed.
            return ((RealmLoyaltyTier) identityCollection .get(identity));
        }
        // A reservation slot holds the new instance while its fields are being filled.
        int reservation = identityCollection .reserve();
        RealmLoyaltyTier realmLoyaltyTier = new RealmLoyaltyTier();
        identityCollection .put(reservation, realmLoyaltyTier);
        // These reads follow the same order as write, so one shifted line would assign values to
        // the wrong fields.
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "minimumPoints", parcel . readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "maximumPoints", parcel . readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "tierId", parcel . readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "currencyEarned", parcel . readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "name", parcel . readString());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "description", parcel . readString());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "pointsMultiplier", parcel . readDouble());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "pointsConversionThreshold", parcel . readInt());
        InjectionUtil.setField(RealmLoyaltyTier.class, realmLoyaltyTier, "backgroundImageUrl", parcel . readString());
        // Registering under the stream key lets later back-references with that key resolve to
        // this instance.
        identityCollection .put(identity, realmLoyaltyTier);
        return realmLoyaltyTier;
    }

}
