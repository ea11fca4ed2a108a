/*
 * Lets a StartEndTime travel through an Android Parcel by reading and writing its private fields
 * by name through InjectionUtil. Each instance is written as an identity key; the first time it is
 * seen, the key is followed by prevDay, startTime, endTime and nextDay, and later sightings write
 * only the key. read() follows the same order and registers each new object in the cache before
 * reading its neighbours, so a link back to it can be served from the cache. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so keys are shared only within one parcel
 * operation.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import java.util.Date;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for {@link StartEndTime}
 *
 * @see StartEndTime
 */
public class StartEndTime$$Parcelable
        implements Parcelable, ParcelWrapper<StartEndTime> {

    private StartEndTime startEndTime;
    /**
     * Android calls this to rebuild the wrapper; the model object is rebuilt by read() with its
     * own new identity cache.
     */
    public static final Parcelable.Creator<StartEndTime$$Parcelable> CREATOR = new Parcelable.Creator<StartEndTime$$Parcelable>() {
        @Override
        public StartEndTime$$Parcelable createFromParcel(Parcel parcel) {
            return new StartEndTime$$Parcelable(StartEndTime$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StartEndTime$$Parcelable[] newArray(int size) {
            return new StartEndTime$$Parcelable[size];
        }

    };

    public StartEndTime$$Parcelable(StartEndTime time) {
        startEndTime = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new cache per call means no object keys carry over between separate parcels.
        StartEndTime$$Parcelable.write(startEndTime, parcel, flags, new IdentityCollection());
    }

    // Instances already written are referenced by their identity, so linked days may form cycles.
    public static void write(StartEndTime startEndTime, Parcel parcel, int flags, IdentityCollection identityCache) {
        int identity = identityCache.getKey(startEndTime);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCache.put(startEndTime));
            // Recursion writes the whole chain. For example, Monday with nextDay Tuesday writes
            // Monday's key, then later Tuesday's key and fields, and when Tuesday's prevDay points
            // back to Monday only Monday's key is written. This order must match read().
            write(InjectionUtil.getField(StartEndTime.class, StartEndTime.class, startEndTime, "prevDay"), parcel, flags, identityCache);
            // The Dates are written with Java serialization.
            parcel.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "startTime"));
            parcel.writeSerializable(InjectionUtil.getField(Date.class, StartEndTime.class, startEndTime, "endTime"));
            write(InjectionUtil.getField(StartEndTime.class, StartEndTime.class, startEndTime, "nextDay"), parcel, flags, identityCache);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StartEndTime getParcel() {
        return startEndTime;
    }

    // Fields are read in the same order as write() stores them.
    public static StartEndTime read(Parcel parcel, IdentityCollection identityCache) {
        int parcelIdentity = parcel.readInt();
        if (identityCache.containsKey(parcelIdentity)) {
            if (identityCache.isReserved(parcelIdentity)) {
                // A reserved key that is read again means an object is referenced before it has
                // been registered, so it cannot be returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (StartEndTime) identityCache.get(parcelIdentity);
            }
        } else {
            int identity = identityCache.reserve();
            StartEndTime startEndTime = new StartEndTime();
            // The object is stored before its links are read so that a neighbour pointing back
            // finds this instance.
            identityCache.put(identity, startEndTime);
            InjectionUtil.setField(StartEndTime.class, startEndTime, "prevDay", read(parcel, identityCache));
            InjectionUtil.setField(StartEndTime.class, startEndTime, "startTime", (Date) parcel.readSerializable());
            InjectionUtil.setField(StartEndTime.class, startEndTime, "endTime", (Date) parcel.readSerializable());
            InjectionUtil.setField(StartEndTime.class, startEndTime, "nextDay", read(parcel, identityCache));
            // The object is also registered under the key read from the parcel, so later
            // references to that key return this same instance.
            identityCache.put(parcelIdentity, startEndTime);
            return startEndTime;
        }
    }

}
