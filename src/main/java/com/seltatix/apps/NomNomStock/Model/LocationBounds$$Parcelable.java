/*
 * Writes and reads a LocationBounds in an Android Parcel with the Parceler library: the location
 * and then the map bounds are written as nested Parcelables and read back in the same order.
 * Because both fields are private, values are moved by reflection through InjectionUtil using the
 * field names "location" and "latLngBounds", which must stay in step with LocationBounds. An
 * IdentityCollection lets a repeated instance be written once and later referred to by key.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable
    implements Parcelable, ParcelWrapper
{

    private com.seltatix.apps.NomNomStock.Model.LocationBounds wrappedBounds;
    public final static Creator<LocationBounds$$Parcelable> CREATOR = new Creator<LocationBounds$$Parcelable>() {


        public LocationBounds$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a new IdentityCollection for each top-level read.
            return new LocationBounds$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public LocationBounds$$Parcelable[] newArray(int size) {
            return new LocationBounds$$Parcelable[size] ;
        }

    }
    ;

    public LocationBounds$$Parcelable(com.seltatix.apps.NomNomStock.Model.LocationBounds locationBounds) {
        wrappedBounds = locationBounds;
    }

    @SuppressWarnings("unchecked")
    public static com.seltatix.apps.NomNomStock.Model.LocationBounds read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity that is still reserved means the object is being built above this call;
        // a completed one is returned as the shared instance.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.apps.NomNomStock.Model.LocationBounds)identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        com.seltatix.apps.NomNomStock.Model.LocationBounds result;
        result = new com.seltatix.apps.NomNomStock.Model.LocationBounds();
        // Reserving and storing the empty instance first makes it findable during the nested reads
        // below.
        identityMap .put(reservation, result);
        Location location;
        // Uses this class's class loader to resolve the nested Parcelable types; a null written by
        // writeParcelable comes back as null.
        location = ((Location) parcel .readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
        // private fields are filled through reflection
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.LocationBounds.class, result, "location", location);
        LatLngBounds latLngBounds;
        latLngBounds = ((LatLngBounds) parcel .readParcelable(LocationBounds$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(com.seltatix.apps.NomNomStock.Model.LocationBounds.class, result, "latLngBounds", latLngBounds);
        com.seltatix.apps.NomNomStock.Model.LocationBounds completed;
        completed =     result;
        identityMap .put(identity, completed);
        return result;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedBounds, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("unchecked")
    public static void write(com.seltatix.apps.NomNomStock.Model.LocationBounds locationBounds, Parcel parcel, int flags, IdentityCollection identityMap) {
        int existingKey;
        existingKey = identityMap .getKey(locationBounds);
        // -1 marks an instance not yet written; otherwise only its key goes out.
        if (existingKey != -1) {
            parcel .writeInt(existingKey);
            return;
        }
        int key;
        key = identityMap .put(locationBounds);
        parcel .writeInt(key);
        Parcelable location;
        // Reads the private field by reflection; renaming the field in LocationBounds breaks this
        // lookup at run time.
        location = ((Parcelable) InjectionUtil.getField(Location.class, com.seltatix.apps.NomNomStock.Model.LocationBounds.class, locationBounds, "location"));
        parcel .writeParcelable(location, flags);
        Parcelable latLngBounds;
        latLngBounds = ((Parcelable) InjectionUtil.getField(LatLngBounds.class, com.seltatix.apps.NomNomStock.Model.LocationBounds.class, locationBounds, "latLngBounds"));
        parcel .writeParcelable(latLngBounds, flags);
    }

    public int describeContents() {
        return 0;
    }

    public com.seltatix.apps.NomNomStock.Model.LocationBounds getParcel() {
        return wrappedBounds;
    }


}
