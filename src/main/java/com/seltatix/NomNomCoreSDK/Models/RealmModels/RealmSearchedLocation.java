/*
 * Stores a named latitude/longitude pair as a Realm object, fills it from an android Location, and
 * reads it back as a SearchedLocation model. Public accessors delegate to realmGet$/realmSet$,
 * which read and write the private fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.location.Location;

import com.seltatix.apps.NomNomStock.Model.SearchedLocation;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmSearchedLocation extends RealmObject {
    private String name;
    private double latitude;
    private double longitude;

    /**
     * With this constructor the name stays null and both coordinates are 0.0 until the setters are
     * called.
     */
    public RealmSearchedLocation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    /**
     * Builds a new SearchedLocation on each call, copying values through the getters. For example,
     * stored coordinates 40.0 and -74.0 come back as latitude 40.0 and longitude -74.0, with the
     * name unchanged.
     */
    public SearchedLocation searchedLocation() {
        SearchedLocation location = new SearchedLocation();
        location.setName(getName());
        location.setLatitude(getLatitude());
        location.setLongitude(getLongitude());
        return location;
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
     * Keeps only the name and the two coordinates; any other data the Location carries is not
     * stored. location must be non-null. The writes go through the public setters and so reach
     * realmSet$ as well. Setting longitude before latitude has no effect on the result because the
     * two fields are independent.
     */
    public RealmSearchedLocation(final String name, Location location) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setName(name);
        setLongitude(location.getLongitude());
        setLatitude(location.getLatitude());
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
}
