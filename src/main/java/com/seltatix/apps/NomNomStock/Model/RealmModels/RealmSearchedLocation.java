/*
 * Saves a named searched place's latitude and longitude as a Realm object and turns it back into a
 * SearchedLocation. The two-argument constructor takes the coordinates from an Android Location,
 * whose getters return degrees. searchedLocation copies the name and both coordinates into a new
 * SearchedLocation.
 */
package com.seltatix.apps.NomNomStock.Model.RealmModels;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.SearchedLocation;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmSearchedLocation extends RealmObject {


    private double latitude;
    private double longitude;
    private String name;

    public RealmSearchedLocation() {
        // Only a RealmObjectProxy gets its object context injected; an unmanaged instance uses its
        // plain fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * location must be non-null. Only its latitude and longitude are kept, so altitude, accuracy
     * and time are dropped. name may be null and is stored as given.
     */
    public RealmSearchedLocation(String name, Location location) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.setName(name);
        this.setLongitude(location.getLongitude());
        this.setLatitude(location.getLatitude());

    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public String getName() {
        return realmGet$name();
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }


    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Builds a new SearchedLocation from the stored values. For example, ("Home", 40.7, -74.0)
     * comes back with the same name and coordinates.
     */
    public SearchedLocation searchedLocation(){
        SearchedLocation location = new SearchedLocation();
        location.setName(getName());
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
    }
}
