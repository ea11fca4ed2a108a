package com.seltatix.apps.NomNomStock.Model;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelIdentityTracker;
import parceling.ReflectFieldAccessor;
import parceling.ParcelableWrapper;

import java.io.Serializable;
import java.util.Date;

import org.parceler.ParcelerRuntimeException;

public class StartEndTime$$Parcelable implements Parcelable, ParcelableWrapper {

    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR
            = new Parcelable.Creator<StartEndTime$$Parcelable>() {
        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel) {
            return new StartEndTime$$Parcelable(
                    read(parcel, new ParcelIdentityTracker()));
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

    /**
     * A repeated id returns the instance already built for it; a new id builds a fresh instance
     * and reads both dates.
     */
    public static StartEndTime read(Parcel parcel, ParcelIdentityTracker identityTracker) {
        StartEndTime startEndTime;
        int id = parcel.readInt();
        if (identityTracker.containsId(id)) {
            if (identityTracker.isInLoop(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            startEndTime = (StartEndTime) identityTracker.getObject(id);
        } else {
            // The instance is registered before its fields are read, so it is known while the rest
            // of its data is read.
            int reservedId = identityTracker.reserveId();
            startEndTime = new StartEndTime();
            identityTracker.putObject(reservedId, startEndTime);
            // Fields are set by name through reflection, so renaming startTime or endTime in
            // StartEndTime breaks this class.
            ReflectFieldAccessor.setField(StartEndTime.class, startEndTime, "startTime", (Date) parcel.readSerializable());
            ReflectFieldAccessor.setField(StartEndTime.class, startEndTime, "endTime", (Date) parcel.readSerializable());
            identityTracker.putObject(id, startEndTime);
        }
        return startEndTime;
    }

    public static void write(StartEndTime startEndTime, Parcel parcel, int flags, ParcelIdentityTracker identityTracker) {
        int id = identityTracker.getId(startEndTime);
        // An id other than -1 means this instance was already written, so only the id goes into
        // the parcel.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityTracker.putId(startEndTime));
            // startTime must be written before endTime, because read takes them back in that
            // order.
            parcel.writeSerializable((Serializable) ReflectFieldAccessor.getField(Date.class, StartEndTime.class, startEndTime, "startTime"));
            parcel.writeSerializable((Serializable) ReflectFieldAccessor.getField(Date.class, StartEndTime.class, startEndTime, "endTime"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new tracker on each call means ids are shared only within this one write.
        write(startEndTime, parcel, flags, new ParcelIdentityTracker());
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime;
    }
}
