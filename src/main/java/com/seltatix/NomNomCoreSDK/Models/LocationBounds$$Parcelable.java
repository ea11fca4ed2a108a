/*
 * Wraps a LocationBounds so it can travel in an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and hand off to the static write and read, which other wrappers
 * can call with a shared collection. Each object is written as an int key, followed the first time
 * only by its location and latLngBounds fields, which are read and set by name through
 * InjectionUtil reflection. read must consume values in exactly the order write produced them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable implements Parcelable, ParcelWrapper<LocationBounds> {

    /**
     * The wrapped instance; getParcel returns this same reference.
     */
    private LocationBounds locationBounds$$0;

    public LocationBounds$$Parcelable(LocationBounds locationBounds$$0) {
        this.locationBounds$$0 = locationBounds$$0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(locationBounds$$0, out, flags, new IdentityCollection());
    }

    public static void write(LocationBounds locationBounds, Parcel out, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object this collection has not yet written; a known object is
        // written as its key alone, so a second reference to the same instance costs one int.
        int identity = identityMap.getKey(locationBounds);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            out.writeInt(identityMap.put(locationBounds));
            // Field names are plain strings, so renaming location or latLngBounds in
            // LocationBounds without changing them here breaks reflection at run time.
            out.writeParcelable(InjectionUtil.getField(Location.class, LocationBounds.class, locationBounds, "location"), flags);
            out.writeParcelable(InjectionUtil.getField(LatLngBounds.class, LocationBounds.class, locationBounds, "latLngBounds"), flags);
        }
    }

    public static final Creator<LocationBounds$$Parcelable> CREATOR = new Creator<LocationBounds$$Parcelable>() {
        @Override
        public LocationBounds$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationBounds$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationBounds$$Parcelable[] newArray(int size) {
            return new LocationBounds$$Parcelable[size];
        }
    };

    public static LocationBounds read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key seen before but still marked reserved means an object refers back to one not
            // yet finished, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocationBounds) identityMap.get(identity);
        } else {
            LocationBounds locationBounds;
            int id = identityMap.reserve();
            locationBounds = new LocationBounds();
            identityMap.put(id, locationBounds);
            InjectionUtil.setField(LocationBounds.class, locationBounds, "location", (Location) parcel.readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
            InjectionUtil.setField(LocationBounds.class, locationBounds, "latLngBounds", (LatLngBounds) parcel.readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
            identityMap.put(identity, locationBounds);
            return locationBounds;
        }
    }

    @Override
    public LocationBounds getParcel() {
        return locationBounds$$0;
    }

}
