/*
 * Writes a StoreValueCardDesign into an Android Parcel and rebuilds it, using an identity scheme.
 * An identity int comes first; the four fields follow only the first time an instance is seen in a
 * given IdentityCollection. Private fields are reached by name through InjectionUtil. So the order
 * cardType, name, designId, backgroundImageUrl must be the same in write and read, and the names
 * must match the model's fields.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class StoreValueCardDesign$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private StoreValueCardDesign storeValueCardDesign$$0;

    /**
     * The static CREATOR Android uses to unmarshal; each decode starts with a fresh identity
     * collection.
     */
    public final static Parcelable.Creator<StoreValueCardDesign$$Parcelable> CREATOR = new Creator<StoreValueCardDesign$$Parcelable>() {
        @Override
        public StoreValueCardDesign$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCardDesign$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StoreValueCardDesign$$Parcelable[] newArray(int size) {
            return new StoreValueCardDesign$$Parcelable[size];
        }
    }
    ;

    public StoreValueCardDesign$$Parcelable(StoreValueCardDesign storeValueCardDesign$$1) {
        storeValueCardDesign$$0 = storeValueCardDesign$$1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(storeValueCardDesign$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardDesign storeValueCardDesign$$1, Parcel parcel$$0, int flags, IdentityCollection identityMap$$0) {
        // -1 means the instance has not been written in this collection; otherwise only the
        // back-reference id is emitted.
        int identity$$0 = identityMap$$0 .getKey(storeValueCardDesign$$1);
        if (identity$$0 != -1) {
            parcel$$0 .writeInt(identity$$0);
        } else {
            // put assigns a new id; read will not recognise it, so it reads the full set of fields
            // that follow.
            parcel$$0 .writeInt(identityMap$$0 .put(storeValueCardDesign$$1));
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign$$1, "cardType" ))) ;
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign$$1, "name" ))) ;
            parcel$$0 .writeInt((Integer) InjectionUtil.getField(int.class, StoreValueCardDesign.class, storeValueCardDesign$$1, "designId" ));
            parcel$$0 .writeString(((String) InjectionUtil.getField(String.class, StoreValueCardDesign.class, storeValueCardDesign$$1, "backgroundImageUrl" ))) ;
        }
    }

    public static StoreValueCardDesign read(Parcel parcel$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = parcel$$0 .readInt();
        if (identityMap$$0 .containsKey(identity$$0)) {
            // A still-reserved id means the object is mid-construction, which indicates a
            // reference cycle, so decoding is aborted.
            if (identityMap$$0 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((StoreValueCardDesign) identityMap$$0 .get(identity$$0));
            }
        } else {
            // The new instance is registered under a reserved placeholder before its fields are
            // read.
            int identity$$1 = identityMap$$0 .reserve();
            StoreValueCardDesign storeValueCardDesign$$1 = new StoreValueCardDesign();
            identityMap$$0 .put(identity$$1, storeValueCardDesign$$1);
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign$$1, "cardType", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign$$1, "name", parcel$$0 .readString());
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign$$1, "designId", parcel$$0 .readInt());
            InjectionUtil.setField(StoreValueCardDesign.class, storeValueCardDesign$$1, "backgroundImageUrl", parcel$$0 .readString());
            // Re-registered under the id taken from the parcel, so later back-references to that
            // id resolve to this instance.
            identityMap$$0 .put(identity$$0 , storeValueCardDesign$$1);
            return storeValueCardDesign$$1;
        }
    }

    @Override
    public StoreValueCardDesign getParcel() {
        return storeValueCardDesign$$0;
    }

}
