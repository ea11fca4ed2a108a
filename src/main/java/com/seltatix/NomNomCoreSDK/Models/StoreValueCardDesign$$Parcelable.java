/*
 * Converts a StoreValueCardDesign to and from an Android Parcel with the Parceler library.
 * writeToParcel and the CREATOR each create a new IdentityCollection and pass it to the static
 * write and read methods. These give each instance a key, so a repeated reference is written once
 * and restored as the same object. The four private fields are reached by reflection through
 * InjectionUtil and written as cardType, name, designId, backgroundImageUrl; read must consume
 * them in exactly that order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable implements Parcelable, ParcelWrapper<StoreValueCardDesign> {

    private StoreValueCardDesign storeValueCardDesign;

    public StoreValueCardDesign$$Parcelable(StoreValueCardDesign storeValueCardDesign) {
        this.storeValueCardDesign = storeValueCardDesign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(storeValueCardDesign, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardDesign storeValueCardDesign, Parcel parcel, int flags, IdentityCollection identityCache) {
        // -1 means this design has not been written yet in this pass; any other key means it has,
        // and only the key is written.
        int identity = identityCache.getKey(storeValueCardDesign);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key precedes the fields so read can tell a first occurrence from a repeat.
            parcel.writeInt(identityCache.put(storeValueCardDesign));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCardDesign.class, storeValueCardDesign, "cardType"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCardDesign.class, storeValueCardDesign, "name"));
            // The boxed Integer from getField is unboxed for writeInt.
            parcel.writeInt((Integer) InjectionUtil.getField(int.class, StoreValueCardDesign.class, storeValueCardDesign, "designId"));
            parcel.writeString((String) InjectionUtil.getField(java.lang.String.class, StoreValueCardDesign.class, storeValueCardDesign, "backgroundImageUrl"));
        }
    }

    public static StoreValueCardDesign read(Parcel parcel, IdentityCollection identityCache) {
        int identity = parcel.readInt();
        if (identityCache.containsKey(identity)) {
            // A reserved key marks an instance still being filled in, so the read aborts rather
            // than return it.
            if (identityCache.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreValueCardDesign) identityCache.get(identity);
        } else {
            // Reserving and registering the empty design before reading its fields lets a nested
            // read that refers back to it be caught.
            int reservedIdentity = identityCache.reserve();
            StoreValueCardDesign storeValueCardDesign = new StoreValueCardDesign();
            identityCache.put(reservedIdentity, storeValueCardDesign);
            java.lang.String cardType = parcel.readString();
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "cardType", cardType);
            java.lang.String name = parcel.readString();
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "name", name);
            int designId = parcel.readInt();
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "designId", designId);
            java.lang.String backgroundImageUrl = parcel.readString();
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign, "backgroundImageUrl", backgroundImageUrl);
            // Once every field is set, the design is stored under the key from the parcel.
            identityCache.put(identity, storeValueCardDesign);
            return storeValueCardDesign;
        }
    }

    /**
     * Android uses this static CREATOR to rebuild the wrapper; each call starts a fresh cache,
     * matching writeToParcel.
     */
    public static final Creator<StoreValueCardDesign$$Parcelable> CREATOR = new Creator<StoreValueCardDesign$$Parcelable>() {
        @Override
        public StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCardDesign$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCardDesign$$Parcelable[] newArray(int size) {
            return new StoreValueCardDesign$$Parcelable[size];
        }
    };

    @Override
    public StoreValueCardDesign getParcel() {
        return storeValueCardDesign;
    }

}
