/*
 * Lets a StartEndTime travel through an Android Parcel, reading and writing its two Date fields by
 * reflection through InjectionUtil. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read, which other wrappers can call with
 * a shared tracker. write always emits an integer id first. An object already written gets only
 * that id; otherwise the new id is followed by startTime, then endTime, and read must consume them
 * in that same order.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class StartEndTime$$Parcelable implements Parcelable, ParcelWrapper {

    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR
            = new Parcelable.Creator<StartEndTime$$Parcelable>() {
        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel) {
            return new StartEndTime$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size) {
            return new StartEndTime$$Parcelable[size];
        }
    };
    private StartEndTime startEndTime;

    public StartEndTime$$Parcelable(StartEndTime startEndTime) {
        this.startEndTime = startEndTime;
    }

    public static StartEndTime read(Parcel parcel, IdentityCollection identityTracker) {
        StartEndTime startEndTime;
        int id = parcel.readInt();
        if (identityTracker.containsKey(id)) {
            if (identityTracker.isReserved(id)) {
                // A reserved id seen again means this object is referenced while it is still being
                // built, so there is no finished instance to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            startEndTime = (StartEndTime) identityTracker.get(id);
        } else {
            // Reserving the id before the fields are read lets a nested back-reference to this
            // object be caught by the loop check above.
            int reservedId = identityTracker.reserve();
            startEndTime = new StartEndTime();
            identityTracker.put(reservedId, startEndTime);
            InjectionUtil.setField(StartEndTime.class, startEndTime, "startTime", (Date) parcel.readSerializable());
            InjectionUtil.setField(StartEndTime.class, startEndTime, "endTime", (Date) parcel.readSerializable());
            // Registers the instance under the id written in the parcel, so later references to
            // that id resolve to this same object.
            identityTracker.put(id, startEndTime);
        }
        return startEndTime;
    }

    public static void write(StartEndTime startEndTime, Parcel parcel, int flags, IdentityCollection identityTracker) {
        int id = identityTracker.getKey(startEndTime);
        // -1 means this object has not yet been written with this tracker, so its fields must
        // follow.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityTracker.put(startEndTime));
            parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "startTime"));
            parcel.writeSerializable((Serializable) InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "endTime"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(startEndTime, parcel, flags, new IdentityCollection());
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime;
    }
}
