package com.seltatix.apps.NomNomStock.Model.CreateUser;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for UserResponseModel. A record is an int id, then help, appName,
 * messageCode, a nested Details record, then message. write and read must keep this order, or
 * every later value lands on the wrong field.
 */
public class UserResponseModel$$Parcelable implements Parcelable, ParcelWrapper {

    private UserResponseModel userResponseModel;

    /**
     * Each top-level unparcel starts a fresh tracker, so ids are resolved only within one parcel.
     */
    public static final Creator<UserResponseModel$$Parcelable> CREATOR = new Creator<UserResponseModel$$Parcelable>() {
        @Override
        public UserResponseModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserResponseModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserResponseModel$$Parcelable[] newArray(int i) {
            return new UserResponseModel$$Parcelable[i];
        }
    };

    public UserResponseModel$$Parcelable(UserResponseModel userResponseModel) {
        this.userResponseModel = userResponseModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userResponseModel, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in the tracker is written as its id alone. Otherwise a new id is written
     * before any field.
     */
    public static void write(final UserResponseModel userResponseModel, Parcel parcel, int flags, IdentityCollection identityTracker) {

        // Try to write out a reference to the cache

        int existingId = identityTracker.getKey(userResponseModel);
        if (existingId != -1) {
            // If we've seen this instance before, only its ID is written.
            parcel.writeInt(existingId);
            return;
        }

        // If we get here, we haven't had this instance before
        // First, we set it in the identityTracker before doing anything else.
        parcel.writeInt(identityTracker.put(userResponseModel));

        parcel.writeString((String) InjectionUtil.getField(String.class, UserResponseModel.class, userResponseModel, "help"));

        parcel.writeString((String) InjectionUtil.getField(String.class, UserResponseModel.class, userResponseModel, "appName"));

        parcel.writeString((String) InjectionUtil.getField(String.class, UserResponseModel.class, userResponseModel, "messageCode"));

        // Details is written inline with the same tracker. Its id and the ids of its nested
        // Address and Provider records share one numbering with this object.
        Details$$Parcelable.write((Details) InjectionUtil.getField(Details.class, UserResponseModel.class, userResponseModel, "details"), parcel, flags, identityTracker);

        parcel.writeString((String) InjectionUtil.getField(String.class, UserResponseModel.class, userResponseModel, "message"));

    }

    /**
     * Reads the fields back in the order write emitted them. If the id names an instance still
     * reported as reserved, it throws ParcelerRuntimeException.
     */
    public static UserResponseModel read(Parcel parcel, IdentityCollection identityTracker) {
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            // If this parcelable is encoded as a reference, we skip the rest of the logic below, fetch
            // the instantiated parcelable and return it immediately.
            if (identityTracker.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserResponseModel) identityTracker.get(id);
        }

        // Register the new instance before reading nested values so back references resolve to it.
        int reservation = identityTracker.reserve();
        UserResponseModel userResponseModel = new UserResponseModel();
        identityTracker.put(reservation, userResponseModel);

        InjectionUtil.setField(UserResponseModel.class, userResponseModel, "help", parcel.readString());

        InjectionUtil.setField(UserResponseModel.class, userResponseModel, "appName", parcel.readString());

        InjectionUtil.setField(UserResponseModel.class, userResponseModel, "messageCode", parcel.readString());

        // Read at the same position it was written: after messageCode and before message. The
        // shared tracker lets back references inside Details resolve.
        InjectionUtil.setField(UserResponseModel.class, userResponseModel, "details", Details$$Parcelable.read(parcel, identityTracker));

        InjectionUtil.setField(UserResponseModel.class, userResponseModel, "message", parcel.readString());

        // Stores the finished object under the id read from the parcel for later back references.
        identityTracker.put(id, userResponseModel);
        return userResponseModel;

    }


    @Override
    public UserResponseModel getParcel() {
        return userResponseModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
