/*
 * Carries a BYODCheckInResponse through an Android Parcel. write and read must stay in lockstep.
 * The order is an identity key, then pointsEarned as a presence flag plus value, then five strings
 * (storeNumber, checkin, createdDate, firstCheckin, String), then pendingPoints encoded like
 * pointsEarned. Fields are reached by their exact names through InjectionUtil, so renaming a field
 * in BYODCheckInResponse breaks this class only at runtime. Each top-level read or write uses a
 * fresh IdentityCollection that maps objects to integer keys, so an object seen again is
 * referenced by key instead of being repeated.
 */
package com.seltatix.apps.NomNomStock.Views.BYOD.BYODPayment;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BYODCheckInResponse$$Parcelable implements Parcelable, ParcelWrapper<BYODCheckInResponse> {

    public static final Parcelable.Creator<BYODCheckInResponse$$Parcelable> CREATOR = new Parcelable.Creator<BYODCheckInResponse$$Parcelable>() {
        @Override
        public BYODCheckInResponse$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection matches the fresh one that writeToParcel starts, so the
            // keys line up.
            return new BYODCheckInResponse$$Parcelable(BYODCheckInResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BYODCheckInResponse$$Parcelable[] newArray(int size) {
            return new BYODCheckInResponse$$Parcelable[size];
        }
    };
    private BYODCheckInResponse response;

    public BYODCheckInResponse$$Parcelable(BYODCheckInResponse response) {
        this.response = response;
    }

    public static BYODCheckInResponse read(Parcel parcel, IdentityCollection identityTracker) {
        int key = parcel.readInt();
        if (identityTracker.containsKey(key)) {
            // A reserved key means the object is still being read. Meeting it again is a reference
            // loop that cannot be resolved, so reading stops with an exception.
            if (identityTracker.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (BYODCheckInResponse) identityTracker.get(key);
        }
        // The new object is registered before its fields are read, so a reference back to it can
        // be found during the read.
        int identity = identityTracker.reserve();
        BYODCheckInResponse response = new BYODCheckInResponse();
        identityTracker.put(identity, response);
        Integer integer$pointsEarned = (Integer) null;
        // A negative flag means null; otherwise the value follows it. For example, pointsEarned of
        // 5 is written as 1 then 5 and read back as 5, while null is written as -1 alone.
        if (parcel.readInt() >= 0) {
            integer$pointsEarned = parcel.readInt();
        }
        InjectionUtil.setField(BYODCheckInResponse.class, response, "pointsEarned", integer$pointsEarned);
        InjectionUtil.setField(BYODCheckInResponse.class, response, "storeNumber", parcel.readString());
        InjectionUtil.setField(BYODCheckInResponse.class, response, "checkin", parcel.readString());
        InjectionUtil.setField(BYODCheckInResponse.class, response, "createdDate", parcel.readString());
        InjectionUtil.setField(BYODCheckInResponse.class, response, "firstCheckin", parcel.readString());
        // Names are matched as plain text, including the field literally called String.
        InjectionUtil.setField(BYODCheckInResponse.class, response, "String", parcel.readString());
        Integer integer$pendingPoints = (Integer) null;
        if (parcel.readInt() >= 0) {
            integer$pendingPoints = parcel.readInt();
        }
        InjectionUtil.setField(BYODCheckInResponse.class, response, "pendingPoints", integer$pendingPoints);
        identityTracker.put(key, response);
        return response;
    }

    public static void write(BYODCheckInResponse response, Parcel parcel, int flags, IdentityCollection identityTracker) {
        // getKey returns -1 for an object not yet written in this pass. A known object is written
        // as its key alone, and read returns the earlier instance for that key.
        int identity = identityTracker.getKey(response);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that read will look up. The fields follow in exactly the order
            // read consumes them.
            parcel.writeInt(identityTracker.put(response));
            if ((InjectionUtil.getField(Integer.class, BYODCheckInResponse.class, response, "pointsEarned")) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((Integer) InjectionUtil.getField(Integer.class, BYODCheckInResponse.class, response, "pointsEarned"));
            }
            parcel.writeString((String) InjectionUtil.getField(String.class, BYODCheckInResponse.class, response, "storeNumber"));
            parcel.writeString((String) InjectionUtil.getField(String.class, BYODCheckInResponse.class, response, "checkin"));
            parcel.writeString((String) InjectionUtil.getField(String.class, BYODCheckInResponse.class, response, "createdDate"));
            parcel.writeString((String) InjectionUtil.getField(String.class, BYODCheckInResponse.class, response, "firstCheckin"));
            parcel.writeString((String) InjectionUtil.getField(String.class, BYODCheckInResponse.class, response, "String"));
            if ((InjectionUtil.getField(Integer.class, BYODCheckInResponse.class, response, "pendingPoints")) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((Integer) InjectionUtil.getField(Integer.class, BYODCheckInResponse.class, response, "pendingPoints"));
            }
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(response, parcel, flags, new IdentityCollection());
    }

    @Override
    public BYODCheckInResponse getParcel() {
        return response;
    }
}
